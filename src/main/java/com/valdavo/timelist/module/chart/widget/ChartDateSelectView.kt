/*
 * Holds four clickable items in the order day, week, month, year. select marks the given item
 * selected and clears the other three. Each click calls select before its listener, so the
 * listener already sees the new state. The first choice comes from the selectedDateType attribute
 * and is reported to no listener.
 */
package com.valdavo.timelist.module.chart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valdavo.timelist.R
import kotlin.jvm.JvmOverloads

/**
 * Day/week/month/year selector of the chart tab. Exactly one item is selected; a click selects it
 * and reports it to the matching listener.
 */
class ChartDateSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onDaySelectedListener: OnDaySelectedListener? = null
    var onWeekSelectedListener: OnWeekSelectedListener? = null
    var onMonthSelectedListener: OnMonthSelectedListener? = null
    var onYearSelectedListener: OnYearSelectedListener? = null

    /**
     * The order matters because selectedDateType is an index into this list: 0 is day, 1 week, 2
     * month and 3 year.
     */
    private val items: List<View>

    init {
        inflate(context, R.layout.tl_chart_date_select_view, this)
        val dayView: View = findViewById(R.id.dayView)
        val weekView: View = findViewById(R.id.weekView)
        val monthView: View = findViewById(R.id.monthView)
        val yearView: View = findViewById(R.id.yearView)
        items = listOf(dayView, weekView, monthView, yearView)
        dayView.setOnClickListener { select(it); onDaySelectedListener?.onDaySelected() }
        weekView.setOnClickListener { select(it); onWeekSelectedListener?.onWeekSelected() }
        monthView.setOnClickListener { select(it); onMonthSelectedListener?.onMonthSelected() }
        yearView.setOnClickListener { select(it); onYearSelectedListener?.onYearSelected() }
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChartDateSelectView)
        // The attribute must be 0 to 3. Without it, day is selected.
        select(items[a.getInt(R.styleable.ChartDateSelectView_selectedDateType, 0)])
        a.recycle()
    }

    private fun select(active: View) {
        // Clicking the item that is already selected leaves it selected, and its listener is still
        // called again.
        items.forEach { it.isSelected = it == active }
    }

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
}
