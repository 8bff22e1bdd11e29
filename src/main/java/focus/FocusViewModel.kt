/*
 * Backs a focus screen. bindRecord either adopts an existing TrackTimeRecordDetail or builds a new
 * one for a project and the current token, then pushes its title and project name into observable
 * fields for data binding. The duration choice is kept as an index into DurationFormat's option
 * list, seeded lazily from FocusConfig. refreshTotalTime reads today's total on an IO coroutine
 * and shows a notification from the UI side.
 */
package focus

import android.app.Application
import androidx.databinding.ObservableField
import app.repo.TrackTimeRecordRepo
import app.timelist.request.ApiRequestBase
import app.util.CalendarUtils
import app.util.formatDate
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.focus.setting.FocusConfig
import com.valdavo.timelist.utilities.ShortUuid
import timer.DurationFormat
import timer.TimerManager2
import java.util.Date

class FocusViewModel(application: Application) : ApiRequestBase(application) {
    var isRunning: Boolean = false
    var isCountDown: Boolean = false
    var currentRecord:TrackTimeRecordDetail? = null
    var isActive: Boolean = false
    var timeRepository = TrackTimeRecordRepo(application)

    var titleField = ObservableField<String>()
    var projectNameField = ObservableField<String>()
    /**
     * With a null record, a new detail gets a fresh ShortUuid, the project's pid, name and cover
     * (all null when project is null) and the uid from getToken(). isCountDown is then read from
     * whichever record is current.
     */
    fun bindRecord(record: TrackTimeRecordDetail?, project: Project?) {
        if (record == null) {
            currentRecord = TrackTimeRecordDetail(ShortUuid.generate())
            currentRecord?.pid = project?.pid
            currentRecord?.pName = project?.name
            currentRecord?.pCover = project?.cover
            currentRecord?.uid = getToken()
        } else {
            currentRecord = record
        }
        // Falls back to a fixed placeholder title when the record has none.
        titleField.set((currentRecord?.title)?:"选择专注任务")
        projectNameField.set(currentRecord?.pName)
        isCountDown = currentRecord?.isCountDown() ?: false
    }
    var startDate: Date = Date()
    var taskTitle: String = ""
    val durationOptions = DurationFormat.getDurationOptions()
    /**
     * -1 means no choice yet; getSelectedPosition replaces it on its first call.
     */
    var selectedIndex: Int = -1
    fun setSelectedIndexValue(index: Int) {
        this.selectedIndex = index
    }
    /**
     * Returns a one-based position. If FocusConfig.focusDuration matches "25", indexOf gives 6 and
     * 7 is returned; a value missing from the options leaves -1 and 0 is returned.
     */
    fun getSelectedPosition() : Int {
        if (selectedIndex == -1) {
            selectedIndex = durationOptions.indexOf(FocusConfig.focusDuration)
        }
        return selectedIndex + 1
    }

    fun refreshTotalTime() {
        launchIO {

            // Adds today's stored total to the timer's remainingTime divided by 1000. The check
            // below treats the sum as seconds: 45 prints as seconds, and 60 or more goes through
            // secondsToMinutes.
            val totalTime = timeRepository.getDayTotalDuration(getToken(),Date().formatDate())+TimerManager2.instance.remainingTime/1000
            val totalTimeStr = if (totalTime < 60) {
                "${totalTime}秒"
            } else {
                "${CalendarUtils.secondsToMinutes(totalTime)}分钟"
            }
            launchUI {
                // The current time, cast to Int, gives each notification its own id, so a new one
                // does not replace earlier ones.
                val notificationHelper = NotificationHelper(getApplication(),"\uD83C\uDF89专注已完成","今日累计专注$totalTimeStr", notificationId = System.currentTimeMillis().toInt())
                notificationHelper.show(notificationHelper.build()?.setOngoing(false))
            }
        }

    }
    /**
     * An unknown value sets -1, so the next getSelectedPosition call seeds the index again from
     * FocusConfig.
     */
    fun setSelectedValue(value:String){
        this.selectedIndex = durationOptions.indexOf(value)
    }
}
