/*
 * Shows tracked durations as a bar chart, with a date selector above or beside it, inside an
 * inflated layout, and relays the selector's four period callbacks to its own listener fields.
 * Each data setter first sums the input durations by key into a map. It then walks a Calendar
 * across every slot of the period (24 hours, the seven days of a week from Monday, each day of a
 * month, or twelve months) and builds one BarEntry per slot, with zero where no key matched. It
 * then replaces the chart's data and invalidates it. Bar and axis labels treat values as seconds,
 * show them as minutes, and leave zero blank.
 */
package com.valdavo.timelist.module.chart.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.util.CalendarUtils as DurationUtils
import app.util.formatDate
import app.util.formatYear
import app.util.formatYearMonth
import app.util.getWeekKey
import com.github.mikephil.charting.data.BarEntry
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import kotlin.jvm.JvmOverloads
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import java.util.Date

class ChartTimeBarView @JvmOverloads constructor(
    context: Context,
     attrs: AttributeSet? = null,
     defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Host-assigned listeners, called from the selector callbacks wired in init; while one is null
     * its event is simply dropped.
     */
    var onDaySelectedListener: ChartDateSelectView.OnDaySelectedListener? = null
    var onWeekSelectedListener: ChartDateSelectView.OnWeekSelectedListener? = null
    var onMonthSelectedListener: ChartDateSelectView.OnMonthSelectedListener? = null
    var onYearSelectedListener: ChartDateSelectView.OnYearSelectedListener? = null

    /**
     * Gets a new BarData on every setter call; its dateType is set to the period name before
     * anything else.
     */
    private val barChart: TlBarRoundChart
    private var chartDateSelectView: ChartDateSelectView

    init {
        // Inflating with this as root attaches the layout's children, so the findViewById lookups
        // below must come after it.
        View.inflate(context, R.layout.tl_chart_time_bar_view, this)
        barChart = findViewById(R.id.barChart)
        chartDateSelectView = findViewById(R.id.chartDateSelectView)

        // Each wrapper reads the outer field at call time through a safe call, so listeners can be
        // set or replaced after construction without rewiring.
        chartDateSelectView.onDaySelectedListener = object : ChartDateSelectView.OnDaySelectedListener {
            override fun onDaySelected() {
                onDaySelectedListener?.onDaySelected()
            }
        }
        
        chartDateSelectView.onWeekSelectedListener = object : ChartDateSelectView.OnWeekSelectedListener {
            override fun onWeekSelected() {
                onWeekSelectedListener?.onWeekSelected()
            }
        }
        
        chartDateSelectView.onMonthSelectedListener = object : ChartDateSelectView.OnMonthSelectedListener {
            override fun onMonthSelected() {
                onMonthSelectedListener?.onMonthSelected()
            }
        }
        
        chartDateSelectView.onYearSelectedListener = object : ChartDateSelectView.OnYearSelectedListener {
            override fun onYearSelected() {
                onYearSelectedListener?.onYearSelected()
            }
        }
    }

    /**
     * Routes day-keyed lists only for "week", "month" and "year"; any other string or null leaves
     * the chart as it was. Hourly data goes through setHourData instead.
     */
    fun setChartData(list: List<TrackDurationDay>?, period: String?, date: String?) {
        when (period) {
            "week" -> {
                setWeekData(list, date)
            }
            "month" -> {
                setMonthData(list, date)
            }
            "year" -> {
                setYearData(list, date)
            }
        }
    }

    /**
     * Zero-pads single digits, e.g. 7 becomes "07", so the lookup in setHourData finds only hour
     * keys stored as two digits.
     */
    private fun formatTwoDigits(num: Int): String {
        return if (num < 10) {
            "0$num"
        } else {
            num.toString()
        }
    }

    /**
     * 设置日数据
     */
    fun setHourData(list: List<TrackDurationHour>?, date: String?) {
        barChart.dateType = "day"
        // 默认日展示12内容
        barChart.xAxis.setLabelCount(12)
        // Duplicate rows for the same hour add together; a null list leaves the map empty and
        // yields 24 zero bars.
        val hMap = hashMapOf<String, Long>()
        list?.forEach {
            val value = hMap[it.hour]
            if (value == null) {
                hMap[it.hour] = it.duration
            } else {
                hMap[it.hour] = value + it.duration
            }
        }

        // One bar per hour at x 0..23, e.g. rows ("09", 600) and ("09", 300) give a bar at x=9
        // with value 900.
        val entries = mutableListOf<BarEntry>().apply {
            (0 until 24).forEach {
                val value = hMap[formatTwoDigits(it)] ?: 0L
                val entry = BarEntry(it.toFloat(), value.toFloat())
                add(entry)
            }
        }

        // The dataset has an empty label, white 8f value text and red highlight; the formatter
        // turns each bar value into minutes.
        val dataSet = BarDataSet(entries, "").apply {
            this.setValueTextColor(Color.parseColor("#FFFFFF"))
            setValueTextSize(8f)
            setValueFormatter(HourBarValueFormatter())
            setHighLightColor(Color.RED)
        }
        barChart.apply {
            data = BarData(dataSet).apply {
                // Bar width is in x-axis units, so each bar takes a fifth of the gap between
                // slots.
                setBarWidth(0.2f)
                setDrawValues(true)
            }
            invalidate()
        }
    }

    /**
     * 设置周数据
     */
    fun setWeekData(list: List<TrackDurationDay>?, date: String?) {
        barChart.dateType = "week"
        // Same summing as setHourData, keyed by the day string that formatDate must reproduce for
        // matches to count.
        val hMap = hashMapOf<String, Long>()
        list?.forEach {
            val value = hMap[it.day]
            if (value == null) {
                hMap[it.day] = it.duration
            } else {
                hMap[it.day] = value + it.duration
            }
        }
        barChart.xAxis.setLabelCount(7)
        // Expects a "year-week" key split into two integers; a missing part or non-numeric text
        // throws. Null falls back to the current week's key.
        val ss = (date ?: Date().getWeekKey()).split("-")
        val year = ss[0].toInt()
        val week = ss[1].toInt()

        // Starts from now, so today's weekday survives setting year and week and is then shifted
        // back to that week's Monday.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar[Calendar.WEEK_OF_YEAR] = week
        calendar.firstDayOfWeek = Calendar.MONDAY
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        //和周一差几天
        val diffDay = if (dayOfWeek == Calendar.SUNDAY) {
            -6
        } else {
            2 - dayOfWeek
        }
        // Offset to Monday, with Sunday treated as the week's last day, e.g. Wednesday (4) gives
        // 2-4 = -2 and Sunday gives -6.
        calendar.add(Calendar.DAY_OF_MONTH, diffDay)

        val data = mutableListOf<TrackDurationDay>()
        // Steps a day at a time until the weekday wraps to Monday again, which always gives
        // exactly seven entries from Monday to Sunday.
        do {
            val day = calendar.time.formatDate()
            val value = hMap[day]
            val trackDurationDay = TrackDurationDay(value ?: 0L, day)
            data.add(trackDurationDay)
            calendar.add(Calendar.DAY_OF_WEEK, 1)
        } while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY)
        barChart.apply {
            axisLeft.setValueFormatter(WeekAxisFormatter())
        }
        // x is index+1, so Monday sits at 1 and Sunday at 7.
        val entries = mutableListOf<BarEntry>().apply {
            data.forEachIndexed { index, trackDurationDay ->
                val entry = BarEntry(index.toFloat() + 1, trackDurationDay.duration.toFloat())
                add(entry)
            }
        }

        val dataSet = BarDataSet(entries, "").apply {
            this.setValueTextColor(Color.parseColor("#FFFFFF"))
            setValueTextSize(8f)
            setValueFormatter(WeekBarValueFormatter())
            setHighLightColor(Color.RED)
        }
        barChart.apply {
            // this.data is needed because the local list named data would otherwise shadow the
            // chart property.
            this.data = BarData(dataSet).apply {
                setBarWidth(0.2f)
                // Values are drawn for the seven weekly bars but turned off for the denser month
                // and year charts.
                setDrawValues(true)
            }
            invalidate()
        }
    }

    /**
     * 设置月数据
     */
    fun setMonthData(list: List<TrackDurationDay>?, date: String?) {
        barChart.dateType = "month"
        val hMap = hashMapOf<String, Long>()
        list?.forEach {
            val value = hMap[it.day]
            if (value == null) {
                hMap[it.day] = it.duration
            } else {
                hMap[it.day] = value + it.duration
            }
        }
        barChart.apply {
            xAxis.setLabelCount(7)
        }
        // Expects "year-month" with a 1-based month, hence month - 1 below; null uses the current
        // month.
        val ss = (date ?: Date().formatYearMonth()).split("-")
        val year = ss[0].toInt()
        val month = ss[1].toInt()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Rolling back one day from the 1st wraps within the same month to its last day, so the
        // day-of-month then equals the month's length, e.g. 30 for April.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        //获取本月天数
        val daysInMonth = calendar.get(Calendar.DAY_OF_MONTH)
        //获取本月第一天日期
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        val data = mutableListOf<TrackDurationDay>()
        // One entry per calendar day, starting from the 1st that was set just above.
        for (item in 1..daysInMonth) {
            val dayStr = calendar.time.formatDate()
            val value = hMap[dayStr]
            data.add(TrackDurationDay(value ?: 0L, dayStr))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        barChart.apply {
            // Reuses the minute formatter for the left axis, so the axis also reads its values as
            // seconds.
            axisLeft.setValueFormatter(MonthAxisFormatter())
        }
        val entries = mutableListOf<BarEntry>().apply {
            data.forEachIndexed { index, trackDurationDay ->
                val entry = BarEntry(index.toFloat() + 1, trackDurationDay.duration.toFloat())
                add(entry)
            }
        }

        val dataSet = BarDataSet(entries, "").apply {
            this.setValueTextColor(Color.parseColor("#FFFFFF"))
            setValueTextSize(8f)
            setValueFormatter(MonthBarValueFormatter())
            setHighLightColor(Color.RED)
        }
        barChart.apply {
            this.data = BarData(dataSet).apply {
                setBarWidth(0.2f)
                // Value labels stay off because a month can have up to 31 bars.
                setDrawValues(false)
            }
            invalidate()
        }
    }

    /**
     * 设置年数据
     */
    fun setYearData(list: List<TrackDurationDay>?, date: String?) {
        barChart.dateType = "year"
        barChart.apply {
            xAxis.setLabelCount(12)
        }
        val hMap = hashMapOf<String, Long>()
        list?.forEach {
            val value = hMap[it.day]
            if (value == null) {
                hMap[it.day] = it.duration
            } else {
                hMap[it.day] = value + it.duration
            }
        }
        // The year date must be a bare integer string; null uses the current year, and non-numeric
        // text throws.
        val ss = (date ?: Date().formatYear()).toInt()

        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = ss
        // Only year and month are formatted below, so the day carried over from the current date
        // does not change the keys.
        calendar[Calendar.MONTH] = calendar.getActualMinimum(Calendar.MONTH)

        val data = mutableListOf<TrackDurationDay>()
        // Adds one month at a time until the month wraps back to the first, giving twelve entries
        // keyed by formatYearMonth.
        do {
            val day = calendar.time.formatYearMonth()
            val value = hMap[day]
            val trackDurationDay = TrackDurationDay(value ?: 0L, day)
            data.add(trackDurationDay)
            calendar.add(Calendar.MONTH, 1)
        } while (calendar[Calendar.MONTH] != calendar.getActualMinimum(Calendar.MONTH))
        barChart.apply {
            axisLeft.setValueFormatter(YearAxisFormatter())
        }
        val entries = mutableListOf<BarEntry>().apply {
            data.forEachIndexed { index, trackDurationDay ->
                val entry = BarEntry(index.toFloat() + 1, trackDurationDay.duration.toFloat())
                add(entry)
            }
        }

        val dataSet = BarDataSet(entries, "").apply {
            this.setValueTextColor(Color.parseColor("#FFFFFF"))
            setValueTextSize(8f)
            setValueFormatter(YearBarValueFormatter())
            setHighLightColor(Color.RED)
        }
        barChart.apply {
            this.data = BarData(dataSet).apply {
                setBarWidth(0.2f)
                setDrawValues(false)
            }
            invalidate()
        }
    }

    /**
     * Every bar and axis formatter below has this same body: zero gives an empty label, so empty
     * slots show no text; any other value is truncated to whole seconds by toLong, converted by
     * secondsToMinutes and suffixed with the minute unit.
     */
    class HourBarValueFormatter : ValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            return if (v == 0f) {
                ""
            } else {
                "${DurationUtils.secondsToMinutes(v.toLong())}分钟"
            }
        }
    }

    class WeekBarValueFormatter : ValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            return if (v == 0f) {
                ""
            } else {
                "${DurationUtils.secondsToMinutes(v.toLong())}分钟"
            }
        }
    }

    class MonthBarValueFormatter : ValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            return if (v == 0f) {
                ""
            } else {
                "${DurationUtils.secondsToMinutes(v.toLong())}分钟"
            }
        }
    }

    class YearBarValueFormatter : ValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            return if (v == 0f) {
                ""
            } else {
                "${DurationUtils.secondsToMinutes(v.toLong())}分钟"
            }
        }
    }

    /**
     * As an axis formatter it also blanks the zero gridline label, not only zero bars.
     */
    class WeekAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            return if (v == 0f) {
                ""
            } else {
                "${DurationUtils.secondsToMinutes(v.toLong())}分钟"
            }
        }
    }

    class MonthAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            return if (v == 0f) {
                ""
            } else {
                "${DurationUtils.secondsToMinutes(v.toLong())}分钟"
            }
        }
    }

    class YearAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(v: Float): String {
            return if (v == 0f) {
                ""
            } else {
                "${DurationUtils.secondsToMinutes(v.toLong())}分钟"
            }
        }
    }
}
