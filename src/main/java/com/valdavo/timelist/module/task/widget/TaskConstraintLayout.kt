/*
 * Switches a task row between its done and not-done looks by updating five child views together.
 * The title gains or loses a strike-through, and the tag layout marks every tag done or undone.
 * The date text turns gray or black, and the subtask icon and count switch to their done or normal
 * resources and colors. markDone and markUndone mirror each other step for step, so a change to
 * one needs the matching change in the other.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.task.list2.TaskDateView
import com.valdavo.timelist.theme.TLConstraintLayout
import compat.ContextResources as ContextColors

class TaskConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TLConstraintLayout(context, attrs) {

    private val itemTextView: TaskTextView by lazy { findViewById(R.id.itemTextView) }
    private val tagFlexLayout: TagFlexBoxLayout by lazy { findViewById(R.id.tagFlexLayout) }
    private val taskDateView: TaskDateView by lazy { findViewById(R.id.taskDateView) }
    private val subTaskIc:ImageView by lazy { findViewById<ImageView>(R.id.subTaskIc) }
    private val subTaskCountText:TextView by lazy { findViewById<TextView>(R.id.subTaskCountText) }

    fun markDone() {
        itemTextView.applyStrikeThrough()
        tagFlexLayout.markAllDone()
        taskDateView.setGrayTextColor()
        subTaskIc.setImageResource(R.drawable.tl_task_item_sub_task_done)
        subTaskCountText.setTextColor(ContextColors.getColor(context,R.color.tl_color_aa))
    }

    fun markUndone() {
        itemTextView.removeStrikeThrough()
        tagFlexLayout.markAllUndone()
        taskDateView.setBlackTextColor()
        subTaskIc.setImageResource(R.drawable.tl_task_item_sub_task)
        subTaskCountText.setTextColor(ContextColors.getColor(context,R.color.textBlack))
    }

}
