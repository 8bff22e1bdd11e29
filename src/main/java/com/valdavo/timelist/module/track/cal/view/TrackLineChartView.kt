/*
 * Draws one week of tracked durations as a bare line chart with seven points, Monday through
 * Sunday. The init block hides the legend, the description and every axis line, label and grid.
 * setWeekData adds up the durations for each day, finds the Monday of the requested week and then
 * walks forward one day at a time.
 */
package com.valdavo.timelist.module.track.cal.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.util.formatDate
import app.util.getWeekKey
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.valdavo.timelist.db.entry.querymap.WeekDuration
import java.util.Calendar
import java.util.Date

class TrackLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LineChart(context, attrs, defStyleAttr) {

    init {
        setNoDataText("")
        legend.isEnabled = false
        description.isEnabled = false
        axisLeft.textColor = (Color.parseColor("#88FFFFFF"))
        axisRight.setDrawGridLines(false)
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawLabels(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawLabels(false)
        xAxis.textColor = (Color.parseColor("#88FFFFFF"))
        xAxis.setDrawLabels(false)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
    }

    fun setWeekData(items: ArrayList<WeekDuration>, weekKey: String?) {
        val map = HashMap<String, Long>()
        // Several entries for the same day string are added together. A day with no entries is
        // left out and later reads as 0.
        items.forEach {
            map[it.day] = (map[it.day] ?: 0) + it.duration
        }
        // The key is read as "year-week". A key without a dash, or with parts that are not
        // numbers, throws here.
        val split = (weekKey ?: Date().getWeekKey()).split("-")
        val year = split[0].toInt()
        val week = split[1].toInt()
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.WEEK_OF_YEAR, week)
        cal.firstDayOfWeek = Calendar.MONDAY
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        // This moves back to Monday. Sunday (1) gives -6, and Wednesday (4) gives 2 - 4 = -2.
        val offset = if (dayOfWeek == 1) -6 else 2 - dayOfWeek
        cal.add(Calendar.DAY_OF_MONTH, offset)
        val data = ArrayList<Entry>()
        var count = 0
        // The loop starts on Monday and stops when it reaches the next Monday, so it makes x
        // values 1 to 7.
        do {
            count++
            val duration = map[cal.time.formatDate()] ?: 0
            data.add(Entry(count.toFloat(), duration.toFloat()))
            cal.add(Calendar.DAY_OF_WEEK, 1)
        } while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
        val set = LineDataSet(data, "")
        set.setDrawValues(false)
        set.lineWidth = 2f
        set.circleRadius = 3f
        set.circleHoleRadius = 3f
        // Replacing the data and then calling invalidate redraws the chart in place.
        this.data = LineData(set)
        invalidate()
    }

}
