/*
 * Draws a ring-shaped pie chart of per-track durations inside a FrameLayout. setData either draws
 * one placeholder slice with blank labels when the list is null or empty, or builds one slice per
 * TrackDurationTid, colored by getTrackCoverColor and labeled by its title. The percentage
 * formatter captures the total duration computed in the same call, so each call replaces the data
 * and its formatter together. The chart view is looked up in init, so it exists before any setData
 * call.
 */
package com.valdavo.timelist.module.chart.onepage.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import com.valdavo.timelist.module.chart.widget.TlPieChart
import util.getTrackCoverColor
import java.text.DecimalFormat

class ChartOnePagePieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val pieChart: TlPieChart

    /**
     * Keeps one decimal place, so a share of 12.34 prints as "12.3".
     */
    private val decimalFormat = DecimalFormat("0.0")

    init {
        inflate(context, R.layout.tl_chart_one_page_pie_view, this)
        pieChart = findViewById(R.id.pieChart)
    }

    fun setData(list: List<TrackDurationTid>?) {
        // A null or empty list becomes a single slice of value 1 that fills the whole ring, and
        // its formatter returns an empty label. This branch returns before the hole, animation and
        // label settings below, so only the nonempty path applies them.
        if(list.isNullOrEmpty()) {
            val pieEntry = PieEntry(1f)
            val dataSet = PieDataSet(listOf(pieEntry), "今日专注")
            dataSet.color = Color.parseColor("#e6e9e8")
            dataSet.valueFormatter = EmptyPieValueFormatter()
            val pieData = PieData(dataSet)
            pieChart.setData(pieData)
            pieChart.invalidate()
            return
        }
        val entries = mutableListOf<PieEntry>()
        // One pass both builds the entries in list order and sums the durations; each entry keeps
        // its TrackDurationTid as data so the formatter can read it back.
        val totalDuration = list.sumOf {
            entries.add(PieEntry(it.duration.toFloat(), it.title, it))
            it.duration
        }
        val sliceColors = mutableListOf<Int>()
        // Colors are added in the same order as the entries, so color i belongs to slice i.
        list.forEach {
            sliceColors.add(it.getTrackCoverColor())
        }
        val set1 = PieDataSet(entries, "今日专注")
        set1.setUsingSliceColorAsValueLineColor(true)
        set1.valueLineColor = Color.WHITE
        set1.sliceSpace = 0.5f
        set1.valueLinePart1Length = 0.6f
        // Titles are placed outside the slices on value lines, and values are placed inside them.
        set1.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        set1.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        set1.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return "aa"
            }

            override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                val trackDurationTid = pieEntry?.data as TrackDurationTid?
                val title = trackDurationTid?.title
                // Returning early for a zero value also covers a total of zero when every duration
                // is zero, so no 0/0 division happens.
                if (value == 0f) {
                    return "0%"
                }
                // For example, durations 30 and 90 give a total of 120, so the 30 slice shows
                // "25.0%".
                val percent = value / totalDuration * 100
                return decimalFormat.format(percent) + "%"
            }
        }
        pieChart.animateY(1000, Easing.EaseInOutQuad)

        pieChart.setDrawSlicesUnderHole(false)
        pieChart.holeRadius = 60f
        pieChart.setTransparentCircleRadius(61f - 10f)

        set1.colors = sliceColors

        val data = PieData(set1)
        pieChart.setEntryLabelColor(Color.parseColor("#AAAAAA"))
        pieChart.setEntryLabelTextSize(9f)
        data.setDrawValues(false)
        pieChart.data = data
        pieChart.invalidate()


    }

    /**
     * Used only for the placeholder slice, so it never shows a number.
     */
    class EmptyPieValueFormatter:ValueFormatter() {
        override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
            return ""
        }
    }

}
