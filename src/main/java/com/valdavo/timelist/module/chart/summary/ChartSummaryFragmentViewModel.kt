/*
 * Loads time-tracking summaries for a chart screen: a day's total duration and record count,
 * per-task durations for a pie chart over a chosen period, and per-hour or per-day durations for a
 * trend over the current day, week, month or year. Each load runs its repository queries inside
 * launchIO, then switches to launchUI to write the results into observable fields and lists that
 * data binding reads. pieType and trendType hold the chosen periods, and queryDurations and
 * loadTrend read them. loadDay refreshes the headline figures and the pie, then starts a week
 * trend load alongside them.
 */
package com.valdavo.timelist.module.chart.summary

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.repo.ProjectRepo
import app.repo.TrackTimeRecordRepo
import app.timelist.request.ApiRequestBase
import app.util.CalendarUtils
import app.util.NumberFormatter
import app.util.formatDate
import app.util.formatYear
import app.util.formatYearMonth
import app.util.getWeekKey
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import java.util.Date
import livedata.LiveEvent

class ChartSummaryFragmentViewModel(
    application: Application
) : ApiRequestBase(
    application
) {

    /**
     * Every query for totals, counts and per-task, per-hour or per-day durations goes through this
     * repository, and each call passes getToken().
     */
    private val durationRepo = TrackTimeRecordRepo(application)
    private val summaryRepo = ProjectRepo(application)

    var messageEvent = LiveEvent<String>()
    var totalTime = ObservableField<String>("0")
    var totalCount = ObservableField<String>("0")


    /**
     * Holds the pie period that queryDurations reads; loadPie replaces it, while loadDay reads it
     * without changing it.
     */
    var pieType = "day"
    /**
     * Refilled in place with clear then addAll, so bound views keep observing the same list
     * instance.
     */
    var tidDurations = ObservableArrayList<TrackDurationTid>()
    var totalDurationText = ObservableField<String>("0:00")

    /**
     * Only "day", "week", "month" and "year" match a branch in loadTrend; any other value leaves
     * every trend list and date unchanged.
     */
    var trendType = "week"
    var hourDate = ObservableField<String>()
    var weekDate = ObservableField<String>()
    var monthDate = ObservableField<String>()
    var yearDate = ObservableField<String>()
    var hourTrend = ObservableArrayList<TrackDurationHour>()
    var weekTrend = ObservableArrayList<TrackDurationDay>()
    var monthTrend = ObservableArrayList<TrackDurationDay>()
    var yearTrend = ObservableArrayList<TrackDurationDay>()

    // Per-task durations for the current pie period; unknown types fall back to the current week
    private fun queryDurations(): List<TrackDurationTid> {
        return when (pieType) {
            "day" -> {
                durationRepo.getDayTaskDurations(getToken(), Date().formatDate())
            }

            "week" -> {
                val weekKey = Date().getWeekKey()
                val startDate = CalendarUtils.getWeekStartDate(weekKey)
                val endDate = CalendarUtils.getWeekEndDate(weekKey)
                durationRepo.getRangeTaskDurations(
                    getToken(),
                    startDate.time,
                    endDate.time
                )
            }

            "month" -> {
                durationRepo.getWeekTaskDurations(getToken(), Date().formatYearMonth())
            }

            "year" -> {
                durationRepo.getWeekTaskDurationsByYear(getToken(), Date().formatYear())
            }

            else -> {
                val weekKey = Date().getWeekKey()
                val startDate = CalendarUtils.getWeekStartDate(weekKey)
                val endDate = CalendarUtils.getWeekEndDate(weekKey)
                durationRepo.getRangeTaskDurations(
                    getToken(),
                    startDate.time,
                    endDate.time
                )
            }
        }
    }


    /**
     * The day argument only affects the total and the count; the pie still follows pieType, which
     * queryDurations resolves against the current date.
     */
    fun loadDay(day: String = Date().formatDate()) {
        launchIO {
            val totalDuration = durationRepo.getDayTotalDuration(getToken(), day)
            val trackCount = durationRepo.getDayTrackCount(getToken(), day)
            val durations = queryDurations()
            launchUI {
                totalTime.set(NumberFormatter.formatNumber(totalDuration))
                totalCount.set(trackCount.toString())
                // Sums the durations of all tasks, so entries of 30 and 45 give 75, which
                // formatDuration then renders; an empty list sums to 0.
                val duration = durations.sumOf { it.duration }
                totalDurationText.set(CalendarUtils.formatDuration(duration))
                tidDurations.clear()
                tidDurations.addAll(durations)
                // Posted only after the fields and the list have been updated, so observers of the
                // event see the refreshed state.
                messageEvent.post("")
            }

        }
        // Starts right away rather than after the IO block finishes, and always uses the default
        // "week", so any earlier trendType is reset.
        loadTrend()
    }

    fun loadPie(type: String) {
        // Set before launching so that queryDurations, running in the background block, reads the
        // new period.
        pieType = type
        launchIO {
            val durations = queryDurations()
            val duration = durations.sumOf { it.duration }
            totalDurationText.set(CalendarUtils.formatDuration(duration))
            launchUI {
                tidDurations.clear()
                tidDurations.addAll(durations)
            }
        }
    }

    fun loadTrend(type: String = "week") {
        trendType = type
        launchIO {
            // Each branch derives its period key from the current date and queries on IO. It then
            // writes only its own date field and list on the UI thread, leaving the other periods'
            // lists as they were.
            when (trendType) {
                "day" -> {
                    val date = Date().formatDate()
                    val hours = durationRepo.getDayHourDurations(getToken(), date)

                    launchUI {
                        hourDate.set(date)
                        hourTrend.clear()
                        hourTrend.addAll(hours)
                    }

                }

                "week" -> {
                    // The week key is both stored in weekDate and expanded by getWeekDays into the
                    // days passed to getWeekDayDurations.
                    val date = Date().getWeekKey()
                    val startDate = CalendarUtils.getWeekStartDate(date)
                    val endDate = CalendarUtils.getWeekEndDate(date)
                    val days = durationRepo.getWeekDayDurations(
                        getToken(),
                        CalendarUtils.getWeekDays(date)
                    )
                    launchUI {
                        weekDate.set(date)
                        weekTrend.clear()
                        weekTrend.addAll(days)
                    }
                }

                "month" -> {
                    val date = Date().formatYearMonth()
                    val days = durationRepo.getMonthDayDurations(getToken(), date)
                    launchUI {
                        monthDate.set(date)
                        monthTrend.clear()
                        monthTrend.addAll(days)
                    }
                }

                "year" -> {
                    val date = Date().formatYear()
                    val days = durationRepo.getYearDayDurations(getToken(), date)
                    launchUI {
                        yearDate.set(date)
                        yearTrend.clear()
                        yearTrend.addAll(days)
                    }
                }
            }
        }
    }
}
