/*
 * Holds the state behind a chart page that shows tracked time for one day, week, month or year at
 * a time. The selected period is kept as text in dateText, formatted according to dateType.
 * reloadData picks a loader for dateType. Each loader queries the repository on an IO coroutine,
 * then on the UI coroutine resets the browsable range, recomputes the navigation flags, replaces
 * both observable lists and fires refreshEvent. The shift methods move dateText by one period
 * within that range and fire backEvent. They do not reload data themselves.
 */
package com.valdavo.timelist.module.chart.page

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.repo.TrackTimeRecordRepo
import app.timelist.request.ApiRequestBase
import app.util.CalendarUtils
import app.util.addDay
import app.util.addMonth
import app.util.addWeek
import app.util.addYear
import app.util.formatDate
import app.util.formatYear
import app.util.formatYearMonth
import app.util.getDayStart
import app.util.getMonthStart
import app.util.getWeekKey
import app.util.getWeekStartFromWeek
import app.util.getYearStart
import app.util.minusMonth
import app.util.minusWeek
import app.util.minusYear
import app.util.previousDay
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import java.util.Date
import livedata.LiveEvent

class ChartPageDateViewModel(application: Application): ApiRequestBase(application) {

    private val repository = TrackTimeRecordRepo(application)

    /**
     * Every loader replaces this list and projectSummaries with clear followed by addAll on the UI
     * coroutine, so bound views see an empty list before the new items arrive.
     */
    var trackDurationTids = ObservableArrayList<TrackDurationTid>()
    var duration = ObservableField<String>("0:00")

    var projectSummaries = ObservableArrayList<ProjectSummary>()

    /**
     * This is the current period key, in the format formatDate(Date) gives for the current
     * dateType. The loaders, parseDate and the shift methods all read it with !!, and it is only
     * ever set to non-null strings.
     */
    var dateText = ObservableField<String>(Date().formatDate())

    val canGoForward = ObservableField<Boolean>()
    val canGoBack = ObservableField<Boolean>()

    /**
     * This is one of "day", "week", "month" or "year". reloadData and resetDate ignore any other
     * value, while parseDate, formatDate, addPeriod and subtractPeriod fall back to today or to
     * day steps.
     */
    var dateType = "day"

    /**
     * startDate and endDate are the browsable bounds, rewritten by each loader in the same format
     * as dateText. They start as day-format strings until the first load finishes.
     */
    var startDate = Date().formatDate()
    var endDate = Date().formatDate()

    /**
     * A null string or an unknown dateType yields the current moment. Each known type is
     * normalised to the start of its period, so two dates in the same period compare as equal.
     */
    private fun parseDate(dateStr: String?): Date {
        return when (dateType) {
            "day" -> dateStr?.let { it.getDayStart() } ?: Date()
            "week" -> dateStr?.let { it.getWeekStartFromWeek() } ?: Date()
            "month" -> dateStr?.let { it.getMonthStart() } ?: Date()
            "year" -> dateStr?.let { it.getYearStart() } ?: Date()
            else -> Date()
        }
    }

    private fun formatDate(date: Date): String {
        return when (dateType) {
            "day" -> date.formatDate()
            "week" -> date.getWeekKey()
            "month" -> date.formatYearMonth()
            "year" -> date.formatYear()
            else -> date.formatDate()
        }
    }

    private fun loadDayData(startday : String) {
        launchIO {
            // The earliest track time is used as epoch milliseconds through Date(Long), and it may
            // be null when nothing has been tracked.
            val minDate = repository.getEarliestTrackTime(getToken())
            val summarys = repository.getDayMergedProjectSummaries(getToken(),startday)
            val durations = repository.getDayProjectDurations(getToken(), startday)
            val projectTimes = durations.map { TrackDurationTid(it.duration, it.pid, it.name, it.cover) }
            val duration = projectTimes.sumOf { it.duration }
            // startDate and endDate must be assigned before the two update calls, because those
            // methods parse the bounds to set the flags.
            launchUI {
                // 设置日期范围
                if (minDate != null) {
                    startDate = Date(minDate).formatDate()
                }
                endDate = Date().formatDate()

                updateForwardEnabled()
                updateBackwardEnabled()

                this@ChartPageDateViewModel.duration.set(CalendarUtils.formatDuration(duration))
                trackDurationTids.clear()
                trackDurationTids.addAll(projectTimes)

                projectSummaries.clear()
                projectSummaries.addAll(summarys)

                // This fires after every observable has been updated, so observers read the new
                // totals and lists.
                refreshEvent.call("")
            }

        }

    }

    private fun loadMonthData(startMonth : String) {
        launchIO {
            val minDate = repository.getEarliestTrackTime(getToken())
            val summarys = repository.getMonthProjectSummaries(getToken(),startMonth)
            val durations = repository.getMonthProjectDurations(getToken(), startMonth)
            val projectTimes = durations.map { TrackDurationTid(it.duration,it.pid,it.name,it.cover) }
            val duration = projectTimes.sumOf { it.duration }

            launchUI {
                // 设置日期范围
                startDate = (minDate?.let { Date(it) } ?: Date()).formatYearMonth()
                endDate = Date().formatYearMonth()

                updateForwardEnabled()
                updateBackwardEnabled()


                this@ChartPageDateViewModel.duration.set(CalendarUtils.formatDuration(duration))
                trackDurationTids.clear()
                trackDurationTids.addAll(projectTimes)



                projectSummaries.clear()
                projectSummaries.addAll(summarys)

                refreshEvent.call("")
            }

        }

    }

    private fun loadWeekData(pickTime: String) {
        launchIO {
            val minDate = repository.getEarliestTrackTime(getToken())
            // The week key is expanded by CalendarUtils.getWeekDays once for each of the two
            // queries.
            val summarys = repository.getWeekProjectSummaries(getToken(), CalendarUtils.getWeekDays(pickTime))
            val durations = repository.getWeekProjectDurations(getToken(), CalendarUtils.getWeekDays(pickTime))
            val projectTimes = durations.map { TrackDurationTid(it.duration, it.pid, it.name, it.cover) }
            val duration = projectTimes.sumOf { it.duration }

            launchUI {
                // 设置日期范围
                startDate = (minDate?.let { Date(it) } ?: Date()).getWeekKey()
                endDate = Date().getWeekKey()

                updateForwardEnabled()
                updateBackwardEnabled()

                this@ChartPageDateViewModel.duration.set(CalendarUtils.formatDuration(duration))
                trackDurationTids.clear()
                trackDurationTids.addAll(projectTimes)

                projectSummaries.clear()
                projectSummaries.addAll(summarys)

                refreshEvent.call("")
            }

        }

    }

    private fun loadYearData(startyear : String) {
        launchIO {
            val minDate = repository.getEarliestTrackTime(getToken())
            val summarys  = repository.getYearProjectSummaries(getToken(), startyear)
            val durations = repository.getYearProjectDurations(getToken(), startyear)

            val projectTimes = durations.map { TrackDurationTid(it.duration,it.pid,it.name,it.cover) }
            val duration = projectTimes.sumOf { it.duration }
            launchUI {
                // 设置日期范围
                startDate = (minDate?.let { Date(it) } ?: Date()).formatYear()
                endDate = Date().formatYear()

                updateForwardEnabled()
                updateBackwardEnabled()


                // Unlike the other loaders, the year total is passed through
                // CalendarUtils.secondsToMinutes and shown with a minutes suffix instead of
                // CalendarUtils.formatDuration.
                this@ChartPageDateViewModel.duration.set("${CalendarUtils.secondsToMinutes(duration)}分钟")
                trackDurationTids.clear()
                trackDurationTids.addAll(projectTimes)

                projectSummaries.clear()
                projectSummaries.addAll(summarys)

                refreshEvent.call("")
            }

        }

    }


    // 日期控制
    private fun updateForwardEnabled() {
        val startDateObj = parseDate(startDate)
        val currentDateObj = parseDate(dateText.get()!!)
        // canGoForward is the same test shiftDateBackward uses. For example, with the earliest
        // record in March and April selected, April's start is after March's, so it is true. Once
        // March is selected, both starts are equal and it becomes false.
        canGoForward.set(currentDateObj.after(startDateObj))
    }

    private fun updateBackwardEnabled() {
        val endDateObj = parseDate(endDate)
        val currentDateObj = parseDate(dateText.get()!!)
        // canGoBack mirrors the check in shiftDateForward. It is true only while the selected
        // period starts before the period containing today.
        canGoBack.set(currentDateObj.before(endDateObj))
    }

    // 日期操作助手函数
    private fun addPeriod(date: Date): Date {
        return when (dateType) {
            "day" -> date.addDay()
            "week" -> date.addWeek()
            "month" -> date.addMonth()
            "year" -> date.addYear()
            else -> date.addDay()
        }
    }

    private fun subtractPeriod(date: Date): Date {
        return when (dateType) {
            "day" -> date.previousDay()
            "week" -> date.minusWeek()
            "month" -> date.minusMonth()
            "year" -> date.minusYear()
            else -> date.previousDay()
        }
    }

    /**
     * 根据日期类型重新加载图表数据
     * 支持日期（day）、周（week）、月（month）、年（year）四种时间维度
     */
    fun reloadData() {
        // Each loader receives the current dateText. If dateText is still in another type's
        // format, the loader and parseDate will interpret it under the new type, so resetDate
        // should run after dateType changes.
        when (this.dateType) {
            "day" -> loadDayData(dateText.get()!!)
            "week" -> loadWeekData(dateText.get()!!)
            "month" -> loadMonthData(dateText.get()!!)
            "year" -> loadYearData(dateText.get()!!)
        }
    }

    /**
     * 重置日期为当前日期
     * 根据日期类型设置对应的当前时间
     */
    fun resetDate() {
        // This only rewrites dateText and does not load anything. An unknown dateType leaves the
        // text unchanged.
        when (this.dateType) {
            "day" -> dateText.set(Date().formatDate())
            "week" -> dateText.set(Date().getWeekKey())
            "month" -> dateText.set(Date().formatYearMonth())
            "year" -> dateText.set(Date().formatYear())
        }
    }

    var backEvent: LiveEvent<String> = LiveEvent()

    /**
     * 向前切换日期（回退到上一个时间单位）
     * 检查是否可以向前切换
     */
    fun shiftDateBackward() {
        val startDateObj = parseDate(startDate)
        val currentDateObj = parseDate(dateText.get()!!)

        // 检查是否可以向前切换
        if (currentDateObj.after(startDateObj)) {
            val newDateObj = subtractPeriod(currentDateObj)
            dateText.set(formatDate(newDateObj))
            backEvent.call("")
        }

    }

    /**
     * 向后切换日期（前进到下一个时间单位）
     * 检查是否可以向后切换，不允许查看未来日期的数据
     */
    fun shiftDateForward() {
        val endDateObj = parseDate(endDate)
        val currentDateObj = parseDate(dateText.get()!!)

        // 检查是否可以向后切换
        if (currentDateObj.before(endDateObj)) {
            val newDateObj = addPeriod(currentDateObj)
            dateText.set(formatDate(newDateObj))
            backEvent.call("")
        }

    }

    /**
     * This is fired by each loader once the page data has been replaced.
     */
    var refreshEvent: LiveEvent<String> = LiveEvent()


}
