/*
 * A compact date-range display with a start date, an optional arrow and end date, and optional
 * time labels, laid out by an inflated constraint layout. The date text size comes from a
 * styleable attribute read once during construction. setDateTexts decides what is visible from
 * which dates are present and the displayTime flag, and startDate and endDate read back the label
 * text, which TaskAddPanelView uses to build a task.
 */
package com.valdavo.timelist.module.task.list2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.valdavo.timelist.R
import com.valdavo.timelist.utilities.DisplayUtils
import compat.ContextResources
import kotlin.jvm.JvmOverloads

class TaskDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mConstraintSet by lazy { ConstraintSet() }
    private val startDateView: TextView
    private val endDateView: TextView
    private val startTimeView: TextView
    private val endTimeView: TextView
    private val arrowIcon: TextView

    /**
     * Returns the shown text, so it is an empty string after clearDates.
     */
    val startDate: String
        get() = startDateView.text.toString()

    val endDate: String
        get() = endDateView.text.toString()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TaskDateView)
        // Index 0 is the first attribute of the TaskDateView styleable; without it the size
        // defaults to 12dp converted to pixels. recycle must come after the read, since the array
        // cannot be used afterwards.
        val dateTextSize = ta.getDimension(0, DisplayUtils.dpToPx(context, 12f).toFloat())
        ta.recycle()

        inflate(context, R.layout.tl_task_date_view, this)
        startDateView = findViewById(R.id.startDateView)
        endDateView = findViewById(R.id.endDateView)
        startTimeView = findViewById(R.id.startTimeView)
        endTimeView = findViewById(R.id.endTimeView)
        arrowIcon = findViewById(R.id.arrowIc)

        // The size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again as sp
        // would.
        startDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize)
        endDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize)

    }

    /**
     * Only the date texts are blanked; time labels and visibility stay as they were.
     */
    fun clearDates() {
        startDateView.text = ""
        endDateView.text = ""
    }

    fun setDateTexts(
        startDate: String? = null,
        endDate: String? = null,
        startTime: String? = null,
        endTime: String? = null,
        displayTime: Boolean = false
    ) {
        startDateView.text = startDate
        endDateView.text = endDate

        startTimeView.text = startTime
        endTimeView.text = endTime

        // The range form appears only when both dates are non-empty. With only a start date, end
        // date, arrow and end time are hidden, leaving the start date plus its time if displayTime
        // is set. With only an end date, the end date is hidden too, so only the blank start label
        // remains.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            endDateView.visibility = GONE
            arrowIcon.visibility = GONE
            if (displayTime) {
                startTimeView.visibility = View.VISIBLE
                endTimeView.visibility = GONE
            } else {
                startTimeView.visibility = GONE
                endTimeView.visibility = GONE
            }
        } else {
            endDateView.visibility = VISIBLE
            arrowIcon.visibility = VISIBLE
            if (displayTime) {
                startTimeView.visibility = View.VISIBLE
                endTimeView.visibility = View.VISIBLE
            } else {
                startTimeView.visibility = GONE
                endTimeView.visibility = GONE
            }
        }
    }

    /**
     * Sets the date and arrow text to the grey colour resource; time labels keep their colour.
     */
    fun setGrayTextColor() {
        startDateView.setTextColor(ContextResources.getColor(context, R.color.tl_color_aa))
        endDateView.setTextColor(ContextResources.getColor(context, R.color.tl_color_aa))
        arrowIcon.setTextColor(ContextResources.getColor(context, R.color.tl_color_aa))
    }

    fun setBlackTextColor() {
        startDateView.setTextColor(ContextResources.getColor(context, R.color.textBlack))
        endDateView.setTextColor(ContextResources.getColor(context, R.color.textBlack))
        arrowIcon.setTextColor(ContextResources.getColor(context, R.color.textBlack))
    }
}
