/*
 * Wraps a TlPieChart inflated from a layout and fills it from TrackDurationTid rows. setData draws
 * a single placeholder slice when the list is null or empty. Otherwise it draws one slice per row,
 * colored from six color resources, with outside labels built from each row's title and duration.
 * Each call replaces the chart's data wholesale and redraws.
 */
package com.valdavo.timelist.module.chart.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import app.util.CalendarUtils
import kotlin.jvm.JvmOverloads

class ChartTaskPieView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    private val pieChart: TlPieChart

    init {
        inflate(context, R.layout.tl_chart_task_pie_view, this)
        pieChart = findViewById(R.id.pieChart)
        // Turning the hole off draws a full pie instead of a ring.
        pieChart.isDrawHoleEnabled = false
    }

    fun setData(list: List<TrackDurationTid>?) {
        if (list.isNullOrEmpty()) {
            // One entry of value 1 fills the whole circle, so an empty list still shows a complete
            // disc, and the formatter below blanks its label.
            val entryList = listOf(PieEntry(1f))
            val dataSet = PieDataSet(entryList, "今日专注")
            dataSet.setColor(Color.parseColor("#e6e9e8"))
            dataSet.valueFormatter = object : ValueFormatter() {
                override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                    return ""
                }
            }
            val pieData = PieData(dataSet)
            pieChart.data = pieData
            pieChart.invalidate()
        } else {
            // Each row is attached as the entry's data object so the label formatter can read its
            // title back.
            val entryList = ArrayList(list.map {
                PieEntry(it.duration.toFloat(), it)
            })
            val colorList = arrayListOf(
                resources.getColor(R.color.tl_pie_color1),
                resources.getColor(R.color.tl_pie_color2),
                resources.getColor(R.color.tl_pie_color3),
                resources.getColor(R.color.tl_pie_color4),
                resources.getColor(R.color.tl_pie_color5),
                resources.getColor(R.color.tl_pie_color6)
            )
            val dataSet = PieDataSet(entryList, "今日专注")
            dataSet.setValueLinePart1Length(0.3f)
            dataSet.setValueLinePart2Length(0.3f)
            dataSet.setValueLineColor(Color.WHITE)
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            dataSet.valueFormatter = object : ValueFormatter() {
                override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                    // value is the slice's y value, the row's duration as a float. For example,
                    // title "Read" with value 1800 yields "Read " followed by
                    // secondsToMinutes(1800) and the minutes suffix.
                    val duration = pieEntry?.data as TrackDurationTid?
                    val title = duration?.title ?: ""
                    // A zero slice skips the conversion and the separating space.
                    return if (value == 0f) {
                        title + "0分钟"
                    } else {
                        title + " " + CalendarUtils.secondsToMinutes(value.toLong()) + "分钟"
                    }
                }
            }
            pieChart.animateY(1000, Easing.EaseInOutQuad)
            // Only six colors are supplied, so with more rows the data set reuses them in order.
            dataSet.setColors(colorList)
            val pieData = PieData(dataSet)
            pieData.setValueTextColor(Color.WHITE)
            pieData.setValueTextSize(9f)
            pieChart.data = pieData
            pieChart.invalidate()
        }
    }
}
