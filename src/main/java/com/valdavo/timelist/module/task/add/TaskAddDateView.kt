/*
 * Shows a task's start date and, only when one is set, its end date. Both setters take already
 * formatted strings and write them straight into text views. The end-date row is hidden whenever
 * there is no end date.
 */
package com.valdavo.timelist.module.task.add

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.valdavo.timelist.R

class TaskAddDateView : LinearLayout {

    private val endDateLayout: ViewGroup
    private val taskStartDateText: TextView
    private val taskEndDateText: TextView

    interface OnTaskDateClearClickListener {
        fun onClear()
    }


    var onTaskDateClearClickListener: OnTaskDateClearClickListener? = null

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.tl_task_add_date_view, this)
        endDateLayout = findViewById(R.id.endDateLayout)
        taskStartDateText = findViewById(R.id.taskStartDateText)
        taskEndDateText = findViewById(R.id.taskEndDateText)

    }

    /**
     * Null or empty hides the whole end-date row and also blanks its text, so an old value cannot
     * reappear when the row is shown again.
     */
    fun setTaskEndDate(taskEndDate: String?) {
        if (taskEndDate.isNullOrEmpty()) {
            endDateLayout.visibility = View.GONE
            taskEndDateText.text = ""
        } else {
            endDateLayout.visibility = View.VISIBLE
            taskEndDateText.text = taskEndDate
        }

    }

    /**
     * Unlike the end date, null or empty is written as-is, and the start row is never hidden.
     */
    fun setTaskStartDate(taskStartDate: String?) {
        taskStartDateText.text = taskStartDate
    }


}
