/*
 * Backs the calendar view of tracked time. For a chosen day and week it loads that day's record
 * details and the week's per-day durations, then labels the day's total. Repository calls run in
 * launchIO, and the observable fields are updated in launchUI. Save and delete post an empty
 * string on dayLiveData to signal the day changed, and load posts on weekLiveData when done. Trial
 * users over the record limit get a toast instead of a save.
 */
package com.valdavo.timelist.module.track.cal

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.repo.ProjectRepo
import app.repo.TaskRepo
import app.repo.TrackTimeRecordRepo
import app.timelist.request.ApiRequestBase
import app.tracksync.TrackSync
import app.util.CalendarUtils
import app.util.formatDate
import app.util.getWeekKey
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.db.entry.querymap.WeekDuration
import livedata.LiveEvent
import java.util.Date

class TrackTimeCalViewModel(application: Application) : ApiRequestBase(application) {
    private val trackRepo = TrackTimeRecordRepo(application)
    private val projectRepo = ProjectRepo(application)
    private val weekRepo = TaskRepo(application)

    /**
     * The week key and the formatted date of the selected day, today at first; load reads them by
     * default.
     */
    var selectedWeek = Date().getWeekKey()
    var selectedDay = Date().formatDate()

    /**
     * Only the posting matters here; the posted value is always an empty string.
     */
    var dayLiveData = LiveEvent<String>()
    var weekLiveData = LiveEvent<String>()

    var countLiveData = LiveEvent<Int>()

    var details = ObservableArrayList<TrackTimeRecordDetail>()
    var weekDurations = ObservableArrayList<WeekDuration>()
    var dayDurationLabel = ObservableField<String>()
    /**
     * Shown until the first load sets a real value.
     */
    var durationLabel = ObservableField<String>("0分钟")
    var summaryHelper = TrackSync(trackRepo)




    /**
     * A null record skips the delete but still posts the day signal.
     */
    fun deleteRecord(record: TrackTimeRecord?) {
        launchIO {
            record?.let {
                trackRepo.deleteTrackRecord(it)
            }
            dayLiveData.post("")
        }
    }

    /**
     * The defaults read the fields at call time. Load does not change selectedDay or selectedWeek.
     */
    fun load(day: String = selectedDay, week: String = selectedWeek) {
        launchIO {
            // The week key is expanded into its days, which the per-day duration query takes.
            val weekDays = CalendarUtils.getWeekDays(week)
            val details = trackRepo.getDayTrackDetails(getToken(), day)
            val weekDurations = trackRepo.getWeekDurations(getToken(), weekDays)
            launchUI {
                this@TrackTimeCalViewModel.details.clear()
                // The loaded list is copied before it goes into the observable list.
                this@TrackTimeCalViewModel.details.addAll(ArrayList(details))
                this@TrackTimeCalViewModel.weekDurations.clear()
                this@TrackTimeCalViewModel.weekDurations.addAll(weekDurations)
                // This uses selectedWeek, not the day argument.
                dayDurationLabel.set(selectedWeek)

                // If the day is not among the week's durations, the total falls back to 0 and the
                // label reads "0秒".
                val weekDuration = this@TrackTimeCalViewModel.weekDurations.firstOrNull { it.day == day }
                val duration = weekDuration?.duration ?: 0
                // Under a minute shows seconds: 45 gives "45秒". 150 seconds instead goes through
                // secondsToMinutes and is shown with 分钟.
                if (duration < 60) {
                    durationLabel.set("${duration}秒")
                } else {
                    val minutes = CalendarUtils.secondsToMinutes(weekDuration?.duration ?: 0)
                    durationLabel.set("${minutes}分钟")
                }


                weekLiveData.post("")
            }
        }
    }

    /**
     * The stored duration is replaced with getShortDuration() before saving, as on the home
     * screen.
     */
    fun saveRecord(trackTimeRecord: TrackTimeRecordDetail) {
        launchIO {
            val userInfo = getUserInfo()
            if (userInfo?.isTrial() == true && trackRepo.isOverLimit()) {
                showToast("记录数量已到试用上限，请登陆解锁更多功能")
                return@launchIO
            }

            trackTimeRecord.duration = trackTimeRecord.getShortDuration()
            trackRepo.saveTrackRecordDetail(trackTimeRecord)
            dayLiveData.post("")
        }

    }

    /**
     * Starts the sync and returns without waiting; it does not reload the day or week.
     */
    fun refreshSummary() {
        launchIO {
            summaryHelper.syncTracks()
        }
    }


}
