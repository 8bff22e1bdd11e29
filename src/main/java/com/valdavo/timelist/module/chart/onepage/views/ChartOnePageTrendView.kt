/*
 * Draws tracked durations as a bar chart for one of four spans: the hours of a day, the days of a
 * week, the days of a month or the months of a year. Each bind method first sums the records that
 * share a key into a HashMap. It then steps a Calendar over every slot of the span and looks each
 * slot up by its formatted string, so a slot with no records becomes a zero-height bar. It builds
 * one BarDataSet, hands it to the inflated chart with a dateType string and a label count, and
 * invalidates to redraw. The nested formatters turn bar and axis values into minute labels and
 * blank out zeros.
 */
package com.valdavo.timelist.module.chart.onepage.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util.CalendarUtils
import app.util.formatDate
import app.util.formatYear
import app.util.formatYearMonth
import app.util.getWeekKey
import com.github.mikephil.charting.data.BarEntry
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import com.valdavo.timelist.module.chart.widget.TlBarRoundChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import java.util.Date

/**
 * @描述 柱状图
 */
class ChartOnePageTrendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated layout, so that layout must contain a view with id
     * barChart.
     */
    private val barChart: TlBarRoundChart

    init {
        // Inflation attaches the layout's children to this FrameLayout and has to run before the
        // lookup below, which searches those children.
        inflate(context, R.layout.tl_chart_one_page_trend_view, this)
        barChart = findViewById(R.id.barChart)
    }

    /**
     * Builds hour keys for lookup, so 7 gives "07" and 12 gives "12". An hour whose stored key is
     * not in this two-digit form never matches and shows as zero.
     */
    private fun padTwoDigits(n: Int): String {
        return if (n < 10) {
            "0$n"
        } else n.toString()
    }


    /**
     * Always yields 24 bars at x = 0 to 23, unlike the other bind methods, which start their x
     * positions at 1.
     */
    fun bindHourData(list: List<TrackDurationHour>?, dateString: String?) {
        barChart.dateType = "day"
        barChart.xAxis.setLabelCount(12)

        // Durations under a repeated hour key are added together, and a null list leaves every bar
        // at zero.
        val map = HashMap<String, Long>()
        list?.forEach {
            val preTime = map[it.hour]
            if (preTime == null) {
                map[it.hour] = it.duration
            } else {
                map[it.hour] = preTime + it.duration
            }
        }

        val entries = ArrayList<BarEntry>()
        for (i in 0..23) {
            val value = map[padTwoDigits(i)] ?: 0L
            entries.add(BarEntry(i.toFloat(), value.toFloat()))
        }

        val dataSet = BarDataSet(entries, "")
        dataSet.setValueTextColor(Color.parseColor("#AAAAAA"))
        dataSet.setValueTextSize(8f)
        dataSet.setValueFormatter(HourBarLabelFormatter())
        dataSet.setHighLightColor(Color.RED)
        dataSet.setColor(Color.parseColor("#3CAEFF"))


        val data = BarData(dataSet)
        // Bar width is in x-axis units, so each bar fills a fifth of the gap between neighbouring
        // slots.
        data.setBarWidth(0.2f)
        data.setDrawValues(true)

        barChart.data = data
        barChart.invalidate()
    }

    /**
     * dateString must be a year and a week number joined by a hyphen. When it is null, the current
     * week key is used instead.
     */
    fun bindWeekData(list: List<TrackDurationDay>?, dateString: String?) {
        barChart.dateType = "week"

        val map = HashMap<String, Long>()
        list?.forEach {
            val preTime = map[it.day]
            if (preTime == null) {
                map[it.day] = it.duration
            } else {
                map[it.day] = preTime + it.duration
            }
        }

        barChart.xAxis.setLabelCount(7)
        // A string without a hyphen or with non-numeric parts throws here, from indexing or from
        // toInt.
        val dateParts = (dateString
                ?: Date().getWeekKey())
                .split("-")
        val year = dateParts[0].toInt()
        val weekOfYear = dateParts[1].toInt()

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear)
        calendar.firstDayOfWeek = Calendar.MONDAY

        // DAY_OF_WEEK counts from Sunday = 1 and Monday = 2, so the shift lands on Monday. A
        // Sunday (1) moves back 6 days, and a Wednesday (4) moves back 2 - 4 = -2 days.
        val monday = calendar.get(Calendar.DAY_OF_WEEK)
        calendar.add(Calendar.DATE, if (monday == 1) {
            -6
        } else {
            2 - monday
        })

        val weeks = ArrayList<TrackDurationDay>()
        // Starts on Monday and adds one day per pass until the calendar reaches the next Monday,
        // which gives seven slots from Monday to Sunday.
        while (true) {
            val weekDate = calendar.time
            val weekday = weekDate.formatDate()
            val value = map[weekday] ?: 0L
            weeks.add(TrackDurationDay(value, weekday))

            calendar.add(Calendar.DAY_OF_WEEK, 1)
            // 2 is Calendar.MONDAY.
            if (calendar[Calendar.DAY_OF_WEEK] == 2) {
                break
            }
        }

        // Formats the left (value) axis labels, not the bar labels.
        barChart.axisLeft.setValueFormatter(WeekAxisLabelFormatter())

        val entries = ArrayList<BarEntry>()

        // x positions start at 1, so Monday sits at x = 1 and Sunday at x = 7.
        weeks.forEachIndexed { index, week ->

            entries.add(BarEntry(index + 1f, week.duration.toFloat()))
        }

        val dataSet = BarDataSet(entries, "")
        dataSet.setValueTextColor(Color.parseColor("#AAAAAA"))
        dataSet.setValueTextSize(8f)
        dataSet.setValueFormatter(WeekBarLabelFormatter())
        dataSet.setHighLightColor(Color.RED)
        dataSet.setColor(Color.parseColor("#3CAEFF"))

        val data = BarData(dataSet)
        data.setBarWidth(0.2f)
        data.setDrawValues(true)

        barChart.data = data
        barChart.invalidate()
    }

    /**
     * dateString must be a year and a 1-based month joined by a hyphen. When it is null, the
     * current year-month is used.
     */
    fun bindMonthData(list: List<TrackDurationDay>?, dateString: String?) {
        barChart.dateType = "month"
        val map = HashMap<String, Long>()
        list?.forEach {
            val preTime = map[it.day]
            if (preTime == null) {
                map[it.day] = it.duration
            } else {
                map[it.day] = preTime + it.duration
            }
        }

        barChart.xAxis.setLabelCount(7)
        val dateParts = (dateString
                ?: Date().formatYearMonth())
                .split("-")
        val year = dateParts[0].toInt()
        val month = dateParts[1].toInt()

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so month 3 is stored as 2.
        calendar.set(Calendar.MONTH, month - 1)
        // Day 1 is set before any read. Otherwise today's day of month could overflow a shorter
        // target month; for example, day 31 in a 30-day month would normalise into the following
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // roll wraps within the month without changing it, so day 1 rolled by -1 becomes the last
        // day. In a 30-day month that is 30, which is read next as the month's length.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        val actualMaximum = calendar[Calendar.DAY_OF_MONTH]
        // Resets to the first day so the loop below walks forward from it.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)


        val days = ArrayList<TrackDurationDay>()
        // Makes one slot per calendar day, at x = 1 through actualMaximum.
        for (i in 1..actualMaximum) {
            val weekDate = calendar.time
            val day = weekDate.formatDate()
            days.add(TrackDurationDay(map[day] ?: 0L, day))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        barChart.axisLeft.setValueFormatter(MonthAxisLabelFormatter())

        val entries = ArrayList<BarEntry>()

        days.forEachIndexed { index, week ->

            entries.add(BarEntry(index + 1f, week.duration.toFloat()))
        }

        val dataSet = BarDataSet(entries, "")
        dataSet.setValueTextColor(Color.parseColor("#AAAAAA"))
        dataSet.setValueTextSize(8f)
        dataSet.setValueFormatter(MonthBarLabelFormatter())
        dataSet.setHighLightColor(Color.RED)
        dataSet.setColor(Color.parseColor("#3CAEFF"))

        val data = BarData(dataSet)
        data.setBarWidth(0.2f)
        data.setDrawValues(true)

        barChart.data = data
        barChart.invalidate()
    }

    /**
     * dateString here is a bare year. Its slots are matched against keys produced by
     * formatYearMonth, so the records' day field must hold year-month strings.
     */
    fun bindYearData(list: List<TrackDurationDay>?, dateString: String?) {
        barChart.dateType = "year"
        barChart.xAxis.setLabelCount(12)

        val map = HashMap<String, Long>()
        list?.forEach {
            val preTime = map[it.day]
            if (preTime == null) {
                map[it.day] = it.duration
            } else {
                map[it.day] = preTime + it.duration
            }
        }

        val year = (dateString
                ?: Date().formatYear()).toInt()

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Moves to the first month but keeps today's day of month. add(MONTH) clamps an overlong
        // day to the month's end, so each step still lands inside the next month.
        calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH))

        val months = ArrayList<TrackDurationDay>()
        // Adds one slot per month and stops when MONTH wraps back to the first month of the
        // following year, which gives 12 slots.
        while (true) {
            val weekDate = calendar.time
            val month = weekDate.formatYearMonth()
            val value = map[month] ?: 0L
            months.add(TrackDurationDay(value, month))

            calendar.add(Calendar.MONTH, 1)
            if (calendar[Calendar.MONTH] == calendar.getActualMinimum(Calendar.MONTH)) {
                break
            }
        }

        barChart.axisLeft.setValueFormatter(YearAxisLabelFormatter())

        val entries = ArrayList<BarEntry>()

        months.forEachIndexed { index, week ->
            entries.add(BarEntry(index + 1f, week.duration.toFloat()))
        }

        val dataSet = BarDataSet(entries, "")
        dataSet.setValueTextColor(Color.parseColor("#AAAAAA"))
        dataSet.setValueTextSize(8f)
        dataSet.setValueFormatter(YearBarLabelFormatter())
        dataSet.setHighLightColor(Color.RED)
        dataSet.setColor(Color.parseColor("#3CAEFF"))

        val data = BarData(dataSet)
        data.setBarWidth(0.2f)
        data.setDrawValues(true)

        barChart.data = data
        barChart.invalidate()
    }

    /**
     * A zero value returns an empty string, so empty slots carry no label. Other values are passed
     * to CalendarUtils.secondsToMinutes and suffixed with 分钟.
     */
    class HourBarLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return ""
            }
            return "${CalendarUtils.secondsToMinutes(value.toLong())}分钟"
        }
    }

    /**
     * Same conversion as the bar labels but applied to left-axis ticks, so the zero tick stays
     * unlabelled.
     */
    class WeekAxisLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return ""
            }
            return "${CalendarUtils.secondsToMinutes(value.toLong())}分钟"
        }
    }

    class WeekBarLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return ""
            }
            return "${CalendarUtils.secondsToMinutes(value.toLong())}分钟"
        }
    }

    /**
     * Set on the axis by bindMonthData, and behaves the same as the week axis formatter.
     */
    class MonthAxisLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return ""
            }
            return "${CalendarUtils.secondsToMinutes(value.toLong())}分钟"
        }
    }

    class MonthBarLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return ""
            }
            return "${CalendarUtils.secondsToMinutes(value.toLong())}分钟"
        }
    }

    /**
     * Set on the axis by bindYearData. It replaces whatever axis formatter an earlier bind call
     * left on the shared chart.
     */
    class YearAxisLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return ""
            }
            return "${CalendarUtils.secondsToMinutes(value.toLong())}分钟"
        }
    }

    class YearBarLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value == 0f) {
                return ""
            }
            return "${CalendarUtils.secondsToMinutes(value.toLong())}分钟"
        }
    }
}
