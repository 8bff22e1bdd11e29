/*
 * Edits a task's start and end date and time in a header whose layout is rearranged at run time.
 * Two flags, startExpanded and endExpanded, record which parts are open. Each expand or collapse
 * method sets its flag, toggles visibility and rebuilds constraints, and each one checks the other
 * flag, so the final layout depends on the order of calls. Times are stored only as text in the
 * time views, read and written through TimePickerUtil.
 */
package com.valdavo.timelist.module.task.widget

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.valdavo.timelist.R
import com.valdavo.timelist.utilities.DisplayUtils
import common.TimePickerUtil
import java.util.Calendar
import java.util.Date
import app.util.formatDate
import app.util.formatHourMinuteOf

class TaskDatePickTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var startDateText: String? = null
    private var startTimeText: String? = null
    private var endDateText: String? = null
    private var endTimeText: String? = null

    private var startExpanded = false
    private var endExpanded = false

    /**
     * Shared by every layout change. Each use first clones the current constraints from this view,
     * so only the connections set afterwards change.
     */
    private val mConstraintSet: ConstraintSet by lazy {
        ConstraintSet()
    }

    private val startLayout: ViewGroup
    private val endLayout: ViewGroup

    private val startDateView: TextView
    private val startTimeView: TextView
    private val endDateView: TextView
    private val endTimeView: TextView

    init {
        inflate(context, R.layout.tl_task_date_pick_title, this)

        startLayout = findViewById(R.id.startLayout)
        endLayout = findViewById(R.id.endLayout)

        startDateView = findViewById(R.id.startDate)
        startTimeView = findViewById(R.id.startTime)
        endDateView = findViewById(R.id.endDate)
        endTimeView = findViewById(R.id.endTime)

        startDateView.setOnClickListener { onStartDateClick(it) }
        startTimeView.setOnClickListener { onStartTimeClick(it) }
        endDateView.setOnClickListener { onEndDateClick(it) }
        endTimeView.setOnClickListener { onEndTimeClick(it) }
    }

    private fun onStartDateClick(view: View) {
    }

    private fun onStartTimeClick(view: View) {
        showStartTimePicker(startTimeView)
    }

    private fun onEndDateClick(view: View) {
    }

    private fun onEndTimeClick(view: View) {
        showEndTimePicker(endTimeView)
    }

    fun setStartDate(startDate: String) {
        startDateText = startDate
        startDateView.text = startDate
    }

    /**
     * Reads the view rather than startTimeText, so after collapseEnd it returns an empty string.
     */
    fun getStartTime(): String = startTimeView.text.toString()

    fun setStartTime(startTime: String) {
        startTimeText = startTime
        startTimeView.text = startTime
    }

    fun setEndDate(endDate: String) {
        endDateText = endDate
        endDateView.text = endDate
    }

    fun getEndTime(): String = endTimeView.text.toString()

    fun setEndTime(endTime: String) {
        endTimeText = endTime
        endTimeView.text = endTime
    }

    /**
     * Parsed from the start time view's text on each read, so it reflects any time a picker has
     * written.
     */
    val startHourAndMinute: Array<Int>
        get() = TimePickerUtil.getHourAndMinute(startTimeView)


    private fun isStartExpanded(): Boolean {
        return startExpanded
    }

    private fun isEndExpanded(): Boolean {
        return endExpanded
    }

    private fun showEndTimePicker(view: TextView?) {
        if (view == null) {
            return
        }
        // The hour and minute pass through a lenient Calendar before seeding the dialog, which
        // normalizes out-of-range values. For example, hour 9 with minute 75 opens the picker at
        // 10:15.
        val hourAndMinute = TimePickerUtil.getHourAndMinute(view)
        val hour = hourAndMinute[0]
        val minute = hourAndMinute[1]

        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        // Opens in 24-hour mode. The chosen time is written back into the same view, the only
        // place the end time is stored.
        TimePickerDialog(context, { timePicker: TimePicker, h: Int, m: Int ->
            onEndTimeSet(view, timePicker, h, m)
        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true).show()
    }

    private fun onEndTimeSet(view: TextView, picker: TimePicker, hour: Int, minute: Int) {
        TimePickerUtil.setHourAndMinute(view, hour, minute)
    }

    private fun showStartTimePicker(view: TextView?) {
        if (view == null) {
            return
        }

        // Same flow as the end picker: seed from the view's text, normalize through Calendar, and
        // write the choice back into the start time view.
        val hourAndMinute = TimePickerUtil.getHourAndMinute(view)
        val hour = hourAndMinute[0]
        val minute = hourAndMinute[1]

        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        TimePickerDialog(context, { timePicker: TimePicker, h: Int, m: Int ->
            onStartTimeSet(view, timePicker, h, m)
        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true).show()
    }

    private fun onStartTimeSet(view: TextView, picker: TimePicker, hour: Int, minute: Int) {
        TimePickerUtil.setHourAndMinute(view, hour, minute)
    }

    /**
     * Order matters here. collapseEnd blanks both time views, so the start time must be set after
     * it or it would be erased. After reset the start time view holds the current time but stays
     * hidden.
     */
    fun reset() {
        collapseStart()
        collapseEnd()
        setStartDate(currentDate)
        setEndDate("")
        setStartTime(currentTime)
        setEndTime("")
    }

    private val currentDate: String
        get() = Date().formatDate()

    private val currentTime: String
        get() = Date().formatHourMinuteOf()

    /**
     * Hides the end block and pins the start block to both edges of the parent (id 0 is the
     * parent), so it spans the full width.
     */
    fun collapseStart() {
        startExpanded = false
        endLayout.visibility = GONE
        mConstraintSet.clone(this)
        mConstraintSet.connect(R.id.startLayout, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
        mConstraintSet.connect(R.id.startLayout, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
        mConstraintSet.applyTo(this)
    }

    fun collapseEnd() {
        // Both time views are hidden and blanked, so getStartTime and getEndTime return empty
        // strings until a time is set again.
        startTimeView.visibility = GONE
        startTimeView.text = ""
        endTimeView.visibility = GONE
        endTimeView.text = ""
        endExpanded = false
        // With the start block open, the layout returns to one row at the top: start on the left,
        // end on the right. With start collapsed the end block is already hidden, so no
        // constraints change.
        if (startExpanded) {
            mConstraintSet.clone(this)
            mConstraintSet.connect(R.id.startLayout, ConstraintSet.RIGHT, R.id.endLayout, ConstraintSet.LEFT)
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.LEFT, R.id.startLayout, ConstraintSet.RIGHT)
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
            mConstraintSet.applyTo(this)
        }
    }

    /**
     * A null hour or minute is ignored and leaves the existing text unchanged.
     */
    fun setEndHourAndMinute(hour: Int?, minute: Int?) {
        if (hour == null || minute == null) {
            return
        }
        TimePickerUtil.setHourAndMinute(endTimeView, hour, minute)
    }

    fun setStartHourAndMinute(hour: Int?, minute: Int?) {
        if (hour == null || minute == null) {
            return
        }
        TimePickerUtil.setHourAndMinute(startTimeView, hour, minute)
    }

    fun expandStart() {
        startExpanded = true
        // When the end section is open, the end block stacks below the start block with an 8 dp
        // gap. The start block reaches the right edge and the end block starts at the left edge.
        // Otherwise the two sit side by side at the top.
        if (isEndExpanded()) {
            endLayout.visibility = VISIBLE
            mConstraintSet.clone(this)
            mConstraintSet.connect(R.id.startLayout, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            mConstraintSet.connect(
                R.id.endLayout, ConstraintSet.TOP, R.id.startLayout, ConstraintSet.BOTTOM, DisplayUtils.dpToPxDefault(8)
            )
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
            mConstraintSet.applyTo(this)
        } else {
            endLayout.visibility = VISIBLE
            mConstraintSet.clone(this)
            mConstraintSet.connect(R.id.startLayout, ConstraintSet.RIGHT, R.id.endLayout, ConstraintSet.LEFT)
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.LEFT, R.id.startLayout, ConstraintSet.RIGHT)
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
            mConstraintSet.applyTo(this)
        }
    }

    fun expandEnd() {
        // One Calendar snapshot feeds both defaults, so an empty start time and end time get the
        // same hour and minute, e.g. both 14:05. Times already present are kept.
        val instance = Calendar.getInstance()

        startTimeView.visibility = VISIBLE
        endTimeView.visibility = VISIBLE

        val startTimeVal = startTimeView.text.toString()
        if (startTimeVal.isEmpty()) {
            val hour = instance[Calendar.HOUR_OF_DAY]
            val minute = instance[Calendar.MINUTE]
            TimePickerUtil.setHourAndMinute(startTimeView, hour, minute)
        }

        val endTimeVal = endTimeView.text.toString()
        if (endTimeVal.isEmpty()) {
            val hour = instance[Calendar.HOUR_OF_DAY]
            val minute = instance[Calendar.MINUTE]
            TimePickerUtil.setHourAndMinute(endTimeView, hour, minute)
        }

        endExpanded = true
        // Constraints change here only when the start block is open. Otherwise the end block stays
        // as collapseStart left it, and a later expandStart applies the stacked layout because
        // endExpanded is now true.
        if (startExpanded) {
            mConstraintSet.clone(this)
            mConstraintSet.connect(R.id.startLayout, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            mConstraintSet.connect(
                R.id.endLayout, ConstraintSet.TOP, R.id.startLayout, ConstraintSet.BOTTOM, DisplayUtils.dpToPxDefault(8)
            )
            mConstraintSet.connect(R.id.endLayout, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
            mConstraintSet.applyTo(this)
        }
    }

}
