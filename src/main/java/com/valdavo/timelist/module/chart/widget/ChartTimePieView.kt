/*
 * Inflates the pie, the date selector, the total text and the legend container, then fills each
 * through its own setter. setData fills the chart, setColorMarkData rebuilds the legend rows, and
 * setTotalDuration takes preformatted text. The four listener setters only forward to the inner
 * ChartDateSelectView. For slices and rows to match in colour and order, callers pass the same
 * list to setData and setColorMarkData.
 */
package com.valdavo.timelist.module.chart.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import app.util.CalendarUtils
import util.getTrackCoverColor
import kotlin.jvm.JvmOverloads

/**
 * Time pie of the chart tab: one slice per duration in its cover colour, a colour mark row per
 * duration, the total, and (unless showDateSelect is false) a day/week/month/year selector.
 */
class ChartTimePieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pieChart: TlPieChart
    private val chartDateSelectView: ChartDateSelectView
    private val totalDurationText: TextView
    private val colorMarkLayout: LinearLayout

    init {
        inflate(context, R.layout.tl_chart_time_pie_view, this)
        pieChart = findViewById(R.id.pieChart)
        chartDateSelectView = findViewById(R.id.chartDateSelectView)
        totalDurationText = findViewById(R.id.totalDurationText)
        colorMarkLayout = findViewById(R.id.colorMarkLayout)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChartTimePieView)
        // showDateSelect defaults to true. Hiding uses GONE, so the selector takes no space.
        if (!a.getBoolean(R.styleable.ChartTimePieView_showDateSelect, true)) {
            chartDateSelectView.visibility = View.GONE
        }
        a.recycle()
    }

    fun setOnDaySelectedListener(listener: ChartDateSelectView.OnDaySelectedListener?) {
        chartDateSelectView.onDaySelectedListener = listener
    }

    fun setOnWeekSelectedListener(listener: ChartDateSelectView.OnWeekSelectedListener?) {
        chartDateSelectView.onWeekSelectedListener = listener
    }

    fun setOnMonthSelectedListener(listener: ChartDateSelectView.OnMonthSelectedListener?) {
        chartDateSelectView.onMonthSelectedListener = listener
    }

    fun setOnYearSelectedListener(listener: ChartDateSelectView.OnYearSelectedListener?) {
        chartDateSelectView.onYearSelectedListener = listener
    }

    fun setData(list: List<TrackDurationTid>?) {
        val data = if (list.isNullOrEmpty()) {
            // One grey slice keeps the circle drawn when there is nothing to share out.
            PieData(PieDataSet(listOf(PieEntry(1f)), "").apply {
                color = Color.parseColor("#e6e9e8")
            })
        } else {
            // A slice's size is the raw duration, so shares follow the ratio of durations: 300 and
            // 900 give a quarter and three quarters. The item itself is kept as the entry's data,
            // and colours are listed in the same order as the entries.
            val dataSet = PieDataSet(list.map { PieEntry(it.duration.toFloat(), it.title, it) }, "")
            dataSet.colors = list.map { it.getTrackCoverColor() }
            dataSet.sliceSpace = 0.5f
            PieData(dataSet)
        }
        // Slice values are drawn in neither case, so the placeholder's 1 never shows.
        data.setDrawValues(false)
        pieChart.data = data
        // Redraws the chart with the data just assigned.
        pieChart.invalidate()
    }

    fun setColorMarkData(list: List<TrackDurationTid>?) {
        // Rows are rebuilt from scratch on every call, and a null list leaves the legend empty.
        colorMarkLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        list?.forEach {
            // Inflated against the container without attaching, so the row gets that container's
            // layout params before addView.
            val row = inflater.inflate(R.layout.tl_chart_time_pie_mark_item, colorMarkLayout, false)
            row.findViewById<View>(R.id.markColor).setBackgroundColor(it.getTrackCoverColor())
            row.findViewById<TextView>(R.id.markTitle).text = it.title
            row.findViewById<TextView>(R.id.markDuration).text =
                "${CalendarUtils.secondsToMinutes(it.duration)}分钟"
            colorMarkLayout.addView(row)
        }
    }

    fun setTotalDuration(duration: String?) {
        totalDurationText.text = duration
    }
}
