/*
 * Displays one date formatted with the pattern "MM-dd E", starting at the moment of construction;
 * assigning taskDate stores the new date and rewrites the text.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.formatDateTime
import com.valdavo.timelist.R
import java.util.Date

class TaskDateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val dateText: TextView

    var taskDate: Date = Date()
        set(date) {
            field = date
            dateText.text = date.formatDateTime("MM-dd E")
        }

    init {
        View.inflate(context, R.layout.tl_task_date_layout, this)
        dateText = findViewById(R.id.taskDateText)
        // The initializer of taskDate sets its backing field without running the setter, so the
        // first text has to be written here, after dateText is found.
        dateText.text = taskDate.formatDateTime("MM-dd E")
    }
}
