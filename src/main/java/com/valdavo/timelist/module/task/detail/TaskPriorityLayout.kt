/*
 * Shows a task's priority as a coloured label. On creation it inflates its own layout and can
 * override the label's text size from an XML attribute. Callers then pass a priority to
 * setTaskPriority, which fills in both the text and the colour.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Task

class TaskPriorityLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val priorityText: TextView
    private val priorityIcon: ImageView

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskPriorityLayout)
        // The first attribute of the styleable is read as a dimension already converted to pixels.
        // The value 0f, which is also the default when the attribute is unset, leaves the inflated
        // text size as it is.
        val taskTitleTextSize = typedArray.getDimension(0, 0f)
        typedArray.recycle()
        inflate(context, R.layout.tl_task_priority_layout, this)

        priorityText = findViewById(R.id.taskPriorityText)
        if (taskTitleTextSize != 0f) {
            // COMPLEX_UNIT_PX matches getDimension's pixel result. Passing that pixel value as sp
            // would scale it a second time.
            priorityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, taskTitleTextSize)
        }
        priorityIcon = findViewById(R.id.priorityIc)
    }

    fun setTaskPriority(priority: Int?) {
        // The priority, null included, is passed on unchanged; the label text and its colour both
        // come from Task.
        priorityText.setText(Task.getPriorityText(priority))
        priorityText.setTextColor(Task.getPriorityColor(priority))
    }

}
