/*
 * Compound navigation bar for charts, with four period choices (day, week, month, year) inside
 * dateTypeSelectView, previous and next buttons, and a text label. Tapping a period marks it as
 * the only selected child of its group and then calls the matching listener; the arrows only
 * forward to their listeners. Hosts assign the nullable listener properties and drive the label
 * and the arrows' enabled state through the public setters. An unset listener means a tap only
 * changes the selection.
 */
package com.valdavo.timelist.module.chart.onepage.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.valdavo.timelist.R

class ChartDateNavigateView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    var onDaySelectedListener: OnDaySelectedListener? = null
    var onWeekSelectedListener: OnWeekSelectedListener? = null
    var onMonthSelectedListener: OnMonthSelectedListener? = null
    var onYearSelectedListener: OnYearSelectedListener? = null
    var onDatePreClickListener: OnDatePreClickListener? = null
    var onDateNextClickListener: OnDateNextClickListener? = null

    private val dateTypeSelectView: ViewGroup
    private val dayView: View
    private val weekView: View
    private val monthView: View
    private val yearView: View
    private val datePreBtn: ImageView
    private val dateNextBtn: ImageView
    private val datePickText: TextView

    init {
        // The layout is attached to this FrameLayout, so the findViewById calls below search it;
        // each id must exist there to fill the non-null fields.
        inflate(context, R.layout.tl_chart_one_page_date_navigate_view, this)
        dateTypeSelectView = findViewById(R.id.dateTypeSelectView)
        dayView = findViewById(R.id.dayView)
        weekView = findViewById(R.id.weekView)
        monthView = findViewById(R.id.monthView)
        yearView = findViewById(R.id.yearView)
        datePreBtn = findViewById(R.id.datePreBtn)
        dateNextBtn = findViewById(R.id.dateNextBtn)
        datePickText = findViewById(R.id.datePickText)

        dayView.setOnClickListener { onDayClick(it) }
        weekView.setOnClickListener { onWeekClick(it) }
        monthView.setOnClickListener { onMonthClick(it) }
        yearView.setOnClickListener { onYearClick(it) }
        // Week starts selected without calling any listener; listeners cannot have been set yet
        // during construction anyway.
        updateSelection(weekView)
        datePreBtn.setOnClickListener { onDatePreClick(it) }
        dateNextBtn.setOnClickListener { onDateNextClick(it) }
    }

    private fun onDayClick(v: View) {
        updateSelection(v)
        onDaySelectedListener?.onDaySelected()
    }
    private fun onWeekClick(v: View) {
        updateSelection(v)
        onWeekSelectedListener?.onWeekSelected()
    }
    private fun onMonthClick(v: View) {
        updateSelection(v)
        onMonthSelectedListener?.onMonthSelected()
    }
    private fun onYearClick(v: View) {
        updateSelection(v)
        onYearSelectedListener?.onYearSelected()
    }

    private fun onDatePreClick(v: View) {
        onDatePreClickListener?.onDatePreClick()
    }
    private fun onDateNextClick(v: View) {
        onDateNextClickListener?.onDateNextClick()
    }

    // Marks only the given child of the group as selected.
    private fun updateSelection(active: View, group: ViewGroup = dateTypeSelectView) {
        // If active is not a direct child of the group, every child ends up unselected.
        for (v in group.children) {
            v.isSelected = v == active
        }
    }

    fun setDatePickText(text: String?) {
        // A null text is shown as empty.
        datePickText.text = text
    }

    fun setLeftBtn(enable: Boolean) {
        // A disabled arrow stops receiving taps, so its listener is not called.
        datePreBtn.isEnabled = enable
    }

    fun setRightBtn(enable: Boolean) {
        dateNextBtn.isEnabled = enable
    }

    /**
     * The callbacks pass no arguments, so the listener's owner must track which period and date
     * are being shown.
     */
    interface OnDaySelectedListener {
        fun onDaySelected()
    }
    interface OnWeekSelectedListener {
        fun onWeekSelected()
    }
    interface OnMonthSelectedListener {
        fun onMonthSelected()
    }
    interface OnYearSelectedListener {
        fun onYearSelected()
    }

    interface OnDatePreClickListener {
        fun onDatePreClick()
    }
    interface OnDateNextClickListener {
        fun onDateNextClick()
    }
}
