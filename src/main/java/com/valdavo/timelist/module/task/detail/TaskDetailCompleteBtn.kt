/*
 * Button showing an icon and a label for a task's completion action. markUndone and markDone each
 * swap both the icon and the text. isDone tells the two states apart only by comparing the label
 * with the exact text that markUndone writes, so that string must change in both places together.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valdavo.timelist.R

class TaskDetailCompleteBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val icon: ImageView
    private val label: TextView

    init {
        View.inflate(context, R.layout.tl_task_detail_complete_btn, this)
        icon = findViewById(R.id.taskDoneIc)
        label = findViewById(R.id.taskTextBtn)
    }

    /**
     * Returns false before either mark method runs, unless the inflated layout already carries
     * that text.
     */
    fun isDone(): Boolean = label.text == "标记未完成"

    fun markUndone() {
        icon.setImageResource(R.drawable.ic_undo_white_24dp)
        label.text = "标记未完成"
    }

    fun markDone() {
        icon.setImageResource(R.drawable.ic_done_white_24dp)
        label.text = "标记完成"
    }
}
