/*
 * Holds the state for a one-page chart screen that shows tracked time for a day, week, month or
 * year. Everything is driven by the period string and queryDate. The show* methods reset queryDate
 * to now for a chosen period, and showNext/showPrevious move it by one period within the bounds
 * held in firstDateTime and lastDateTime. Each of them then calls load. load runs repository
 * queries on an IO coroutine and hands the results to the UI coroutine, which fills the observable
 * fields the views bind to. loadCharts fills only the chart list that belongs to the current
 * period.
 */
package com.valdavo.timelist.module.chart.onepage

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.repo.ProjectRepo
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
import app.util.getWeekDaysOf
import app.util.getWeekKey
import app.util.minusMonth
import app.util.minusWeek
import app.util.minusYear
import app.util.previousDay
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import com.valdavo.timelist.db.entry.querymap.TrackDurationProject
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import java.util.Date
import livedata.LiveEvent
import logging.Logger

/**
 * Each query passes getToken() from ApiRequestBase along with a period-specific date key.
 */
class ChartOnePageViewModel(application: Application) : ApiRequestBase(application) {

    private val trackRecordRepo: TrackTimeRecordRepo = TrackTimeRecordRepo(application)
    private val projectRepo: ProjectRepo = ProjectRepo(application)

    /**
     * Fires "success" once per load, after the summary lists and the total have been replaced on
     * the UI coroutine.
     */
    var resultEvent = LiveEvent<String>()

    /**
     * period type: "day", "week", "month", "year"
     */
    var period: String = "week"
    /**
     * Keeps the time of day it was created with. The step methods compare this full timestamp
     * against day-start bounds.
     */
    var queryDate = Date()
    /**
     * Stored as a formatted date string and turned back into a day start for comparisons. It stays
     * today until load finds an earliest track time.
     */
    var firstDateTime = Date().formatDate()
    var lastDateTime = Date().formatDate()
    /**
     * Set only in updateHasLeftDate/updateHasRightDate, so it is null until the first load reaches
     * the UI coroutine.
     */
    val hasLeftDate = ObservableField<Boolean>()
    val hasRightDate = ObservableField<Boolean>()
    var projectSummaries: ObservableArrayList<ProjectSummary> = ObservableArrayList()

    var tidDurations: ObservableArrayList<TrackDurationTid> = ObservableArrayList()
    /**
     * The "0:00" default shows only until the first load replaces it with the total-time text.
     */
    var totalDuration: ObservableField<String> = ObservableField("0:00")

    var hourLabel = ObservableField<String>()
    var hourDurations: ObservableArrayList<TrackDurationHour> = ObservableArrayList()

    var weekLabel = ObservableField<String>()
    var weekDurations: ObservableArrayList<TrackDurationDay> = ObservableArrayList()

    var monthLabel = ObservableField<String>()
    var monthDurations: ObservableArrayList<TrackDurationDay> = ObservableArrayList()

    var yearLabel = ObservableField<String>()
    var yearDurations: ObservableArrayList<TrackDurationDay> = ObservableArrayList()

    var dateLabel = ObservableField<String>()

    /**
     * An unrecognised period falls back to day steps, matching the fallbacks in minusPeriod,
     * formatForPeriod and the fetch methods.
     */
    private fun plusPeriod(date: Date): Date {
        return when (period) {
            "day" -> date.addDay()
            "week" -> date.addWeek()
            "month" -> date.addMonth()
            "year" -> date.addYear()
            else -> date.addDay()
        }
    }

    private fun minusPeriod(date: Date): Date {
        return when (period) {
            "day" -> date.previousDay()
            "week" -> date.minusWeek()
            "month" -> date.minusMonth()
            "year" -> date.minusYear()
            else -> date.previousDay()
        }
    }

    /**
     * Produces the same label format each show* method sets, so dateLabel looks the same after
     * stepping as after choosing a period.
     */
    private fun formatForPeriod(date: Date): String {
        return when (period) {
            "day" -> date.formatDate()
            "week" -> date.getWeekKey()
            "month" -> date.formatYearMonth()
            "year" -> date.formatYear()
            else -> date.formatDate()
        }
    }

    private fun fetchProjectSummaries(): List<ProjectSummary> {
        return when (period) {
            "day" -> trackRecordRepo.getDayMergedProjectSummaries(getToken(), queryDate.formatDate())
            "week" -> {
                // Week queries take the list of days from getWeekDaysOf, while the other periods
                // pass a single formatted key.
                val days = queryDate.getWeekDaysOf()
                trackRecordRepo.getWeekProjectSummaries(getToken(), days)
            }
            "month" -> trackRecordRepo.getMonthProjectSummaries(getToken(), queryDate.formatYearMonth())
            "year" -> trackRecordRepo.getYearProjectSummaries(getToken(), queryDate.formatYear())
            else -> trackRecordRepo.getDayMergedProjectSummaries(getToken(), queryDate.formatDate())
        }
    }

    private fun fetchProjectDurations(): List<TrackDurationProject> {
        return when (period) {
            "day" -> trackRecordRepo.getDayProjectDurations(getToken(), queryDate.formatDate())
            "week" -> {
                val days = queryDate.getWeekDaysOf()
                trackRecordRepo.getWeekProjectDurations(getToken(), days)
            }
            "month" -> trackRecordRepo.getMonthProjectDurations(getToken(), queryDate.formatYearMonth())
            "year" -> trackRecordRepo.getYearProjectDurations(getToken(), queryDate.formatYear())
            else -> trackRecordRepo.getDayProjectDurations(getToken(), queryDate.formatDate())
        }
    }

    /**
     * Only the list for the current period is replaced; the other three keep whatever they last
     * held. An unknown period updates none of them. This runs in its own coroutine, apart from
     * load's block.
     */
    private fun loadCharts() {
        launchIO {
            when (period) {
                "day" -> {
                    // The label is computed together with the data on the IO side, so the pair set
                    // on the UI side matches even if queryDate changes in the meantime.
                    val label = queryDate.formatDate()
                    val hours = trackRecordRepo.getDayHourDurations(getToken(), label)
                    // Clearing and refilling happen together on the UI coroutine because views
                    // observe these lists.
                    launchUI {
                        hourLabel.set(label)
                        hourDurations.clear()
                        hourDurations.addAll(hours)
                    }
                }
                "week" -> {
                    val label = queryDate.getWeekKey()
                    val days = queryDate.getWeekDaysOf()
                    val weekData = trackRecordRepo.getWeekDayDurations(getToken(), days)
                    launchUI {
                        weekLabel.set(label)
                        weekDurations.clear()
                        weekDurations.addAll(weekData)
                    }
                }
                "month" -> {
                    val label = queryDate.formatYearMonth()
                    val monthData = trackRecordRepo.getMonthDayDurations(getToken(), label)
                    launchUI {
                        monthLabel.set(label)
                        monthDurations.clear()
                        monthDurations.addAll(monthData)
                    }
                }
                "year" -> {
                    val label = queryDate.formatYear()
                    val yearData = trackRecordRepo.getYearDayDurations(getToken(), label)
                    launchUI {
                        yearLabel.set(label)
                        yearDurations.clear()
                        yearDurations.addAll(yearData)
                    }
                }
            }
        }
    }

    fun load(){
        launchIO {
            // May be null. In that case firstDateTime keeps its previous value, which is today
            // unless an earlier load set it.
            val dateTime = trackRecordRepo.getEarliestTrackTime(getToken())
            val projects = fetchProjectSummaries()
            val durations = fetchProjectDurations()

            val newTidDurations = ArrayList<TrackDurationTid>()

            // Copies each project duration into a TrackDurationTid with the same duration, pid,
            // name and cover.
            for (item in durations) {
                val project = TrackDurationTid(item.duration, item.pid, item.name, item.cover)
                newTidDurations.add(project)
            }

            // The sum goes to CalendarUtils.secondsToMinutes, so the durations are handled as
            // seconds. An empty result gives a total of 0.
            var total = 0L
            for (item in newTidDurations) {
                total += item.duration
            }

            launchUI {
                // The text reads "Total time: N minutes".
                totalDuration.set("总用时：${CalendarUtils.secondsToMinutes(total)}分钟")

                if(dateTime != null){
                    firstDateTime = Date( dateTime ).formatDate()
                }

                // Refreshed on every load, so the right bound moves forward once the date changes
                // while the screen is open.
                lastDateTime = Date().formatDate()

                // Both flags are computed after the bounds above are refreshed and use the
                // queryDate the step methods already set.
                updateHasLeftDate()
                updateHasRightDate()

                tidDurations.clear()
                tidDurations.addAll(newTidDurations)

                projectSummaries.clear()
                projectSummaries.addAll(projects)

                resultEvent.post("success")
            }
        }

        // Called right after load's coroutine is launched, not when it finishes, so the chart list
        // and the summaries can arrive in either order.
        loadCharts()
    }

    /**
     * Each show* method discards any earlier navigation and starts again from now.
     */
    fun showDay() {
        period = "day"
        queryDate = Date()
        dateLabel.set(queryDate.formatDate())
        load()
    }

    fun showWeek() {
        period = "week"
        queryDate = Date()
        dateLabel.set(queryDate.getWeekKey())
        load()
    }

    fun showMonth() {
        period = "month"
        queryDate = Date()
        dateLabel.set(queryDate.formatYearMonth())
        load()
    }

    fun showYear() {
        period = "year"
        queryDate = Date()
        dateLabel.set(queryDate.formatYear())
        load()
    }

    /**
     * load runs even when no step was taken, which reloads the same period.
     */
    fun showNext() {
        stepForwardIfBeforeEnd()
        load()
    }

    fun showPrevious() {
        stepBackIfAfterStart()
        load()
    }

    /**
     * Compares against the start of lastDateTime's day. A queryDate set to now is after that, so
     * no forward step happens. After stepping back one week from now, queryDate is before it, and
     * one step forward is allowed.
     */
    private fun stepForwardIfBeforeEnd() {
        val firstDate = lastDateTime.getDayStart()
        if (queryDate.before(firstDate)) {
            queryDate = plusPeriod(queryDate)
            dateLabel.set(formatForPeriod(queryDate))
        }
    }

    /**
     * A step is taken only while queryDate is after the earliest day's start. A single month or
     * year step can land before that day, and the next check then blocks further steps.
     */
    private fun stepBackIfAfterStart() {
        val firstDate = firstDateTime.getDayStart()
        if (queryDate.after(firstDate)) {
            queryDate = minusPeriod(queryDate)
            dateLabel.set(formatForPeriod(queryDate))
        }
    }

    /**
     * Uses the same condition as stepBackIfAfterStart, so the left control is enabled exactly when
     * a step back would move the date.
     */
    private fun updateHasLeftDate() {
        val firstDate = firstDateTime.getDayStart()
        Logger.forTag("chartdev").debug("hasLeftDate firstDateTime=$firstDateTime queryDate=${queryDate.formatDate()}")

        hasLeftDate.set(queryDate.after(firstDate))
    }

    /**
     * Mirrors stepForwardIfBeforeEnd's condition against the start of lastDateTime's day.
     */
    private fun updateHasRightDate() {
        val firstDate = lastDateTime.getDayStart()
        Logger.forTag("chartdev").debug("hasRightDate firstDateTime=$lastDateTime queryDate=${queryDate.formatDate()}")

        hasRightDate.set(queryDate.before(firstDate))
    }

}
