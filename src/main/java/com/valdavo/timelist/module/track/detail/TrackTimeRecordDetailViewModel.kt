/*
 * Backs a detail screen for one tracked time record. showDetail stores the record in an observable
 * field, and every edit reads it back from there, so edits do nothing until showDetail has been
 * called. Each edit changes that same record object and writes it through a repository on a
 * background coroutine. It then notifies the binding and posts a TimeRecordAddedEvent on the
 * EventBus so other screens can refresh. Lookups for task totals, root projects and matching
 * entries publish their results through observable fields or one-shot LiveEvents.
 */
package com.valdavo.timelist.module.track.detail

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableField

import app.repo.ProjectRepo
import app.repo.TrackEntryRepo
import app.repo.TrackTimeRecordRepo

import app.timelist.request.ApiRequestBase

import app.track.TimeRecordAddedEvent

import app.util.CalendarUtils
import app.util.formatIso8601
import app.util.DATE_TIME_PATTERN
import app.util.parseDate

import app.viewmodel3.launchIO
import app.viewmodel3.launchUI

import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

import org.greenrobot.eventbus.EventBus

import java.util.Calendar
import java.util.Date

import livedata.LiveEvent

class TrackTimeRecordDetailViewModel constructor(application: Application) : ApiRequestBase(application) {

    private val recordRepo = TrackTimeRecordRepo(application)
    private val projectRepo = ProjectRepo(application)
    private val entryRepo = TrackEntryRepo(application)

    var message = LiveEvent<String>()

    var detail = ObservableField<TrackTimeRecordDetail>()

    var project = ObservableField<Project>()

    var day = ObservableField<String>()
    var durationText = ObservableField<String>()
    var countText = ObservableField<String>()

    var entry: TrackEntry? = null

    var projects = LiveEvent<List<Project>>()
    var sameEntries = LiveEvent<ArrayList<TrackEntry>>()

    private fun sendRefreshEvent() {
        EventBus.getDefault().post(TimeRecordAddedEvent())
    }

    fun delete() {
        detail.get()?.let {
            launchIO {
                recordRepo.deleteTrackRecord(it.record)
                message.post("success")

                sendRefreshEvent()
            }
        }
    }

    fun showDetail(detail: TrackTimeRecordDetail?) {
        this.detail.set(detail)

        // The start time is parsed first with parseDate's default pattern and, if that yields
        // null, with DATE_TIME_PATTERN; if both fail or detail is null, day keeps its previous
        // value.
        val day = detail?.startTime?.let { it.parseDate() ?: it.parseDate(DATE_TIME_PATTERN) }
        day?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            this.day.set(calendar.get(Calendar.DAY_OF_MONTH).toString())
        }
    }

    fun loadSameEntry() {

        val detail = detail.get()

        val tid: String? = detail?.record?.tid
        val pid: String? = detail?.pid

        // Without a task id no lookup runs, so the duration, count and project fields keep
        // whatever they held before.
        if (tid == null) return
        launchIO {

            val datas = recordRepo.getRecordsForTask(getToken(), tid)

            val proj = projectRepo.findProject(getToken(), pid)

            var duration = 0L
            // Null durations count as zero; for example, records of 600 seconds, null and 300
            // seconds sum to 900 before conversion to minutes.
            datas.forEach { duration += it.duration ?: 0 }

            launchUI {
                durationText.set("${CalendarUtils.secondsToMinutes(duration)}分钟")
                project.set(proj)
                countText.set("${datas.count()}次")
            }
        }
    }

    fun loadProjects() {
        launchIO {
            val datas = projectRepo.listRootProjects(getToken())
            projects.post(datas)
        }
    }

    fun searchEntries(query: String) {
        // Searching is skipped until a project with a non-empty pid has been set by loadSameEntry
        // or updateProject, although the query sent to the repository does not include that pid.
        if (TextUtils.isEmpty(project.get()?.pid)) return
        launchIO {
            val datas = entryRepo.searchEntries(getToken(), query)
            sameEntries.post(datas)
        }
    }

    fun updateStartDate(date: Date) {

        detail.get()?.let {

            // The stored duration is in seconds, so it is scaled to milliseconds; a 90-second
            // record moved to a new start ends 90000 ms after it, keeping its length unchanged.
            val duration = (it.duration ?: 0) * 1000

            val stopCalendar = Calendar.getInstance()
            stopCalendar.timeInMillis = date.time + duration

            it.startTime = date.formatIso8601()
            it.stopTime = stopCalendar.time.formatIso8601()

            launchIO {
                recordRepo.updateTrackRecord(it)
                detail.notifyChange()
                sendRefreshEvent()
            }
        }
    }

    fun updateDuration(data: Long) {
        detail.get()?.let {
            launchIO {
                // The incoming value is in milliseconds and integer division truncates it to whole
                // seconds, so 90500 becomes 90.
                it.duration = data / 1000
                recordRepo.updateTrackRecord(it)

                launchUI {
                    detail.notifyChange()
                    sendRefreshEvent()
                }
            }
        }
    }

    fun updateProject(project: Project) {
        detail.get()?.let {
            launchIO {
                recordRepo.assignProject(project, it)

                launchUI {
                    this.project.set(project)
                }

                sendRefreshEvent()
            }
        }
    }

    fun updateTitle(title: String) {
        detail.get()?.let {
            // A record without a pid cannot be renamed and the call returns silently; otherwise
            // the write happens only when the title actually changed, and it goes through
            // addTrackRecord together with the currently chosen entry.
            val pid = it.pid ?: return

            if (it.title != title) {
                it.title = title
                launchIO {
                    recordRepo.addTrackRecord(it, pid, entry)
                    detail.notifyChange()
                    sendRefreshEvent()
                }
            }
        }
    }
}
