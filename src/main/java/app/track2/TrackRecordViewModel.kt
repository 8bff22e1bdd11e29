package app.track2

import android.app.Application
import androidx.databinding.ObservableField
import livedata.LiveEvent
import app.repo.ProjectRepo
import app.repo.TrackEntryRepo
import app.timelist.request.ApiRequestBase
import app.util.formatDayOfMonth
import app.util.formatHourMinuteOf
import app.util.formatMonthDayCn
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.module.task.list.SelectedProjectStore
import java.util.Date

/**
 * Backs a time-record screen. It keeps a selected date plus day, date and time texts as observable
 * fields, and stores the selected project per token in SelectedProjectStore. Projects and track
 * entries are fetched through repositories inside launchIO, and the results are applied inside
 * launchUI. Records are published to the records LiveEvent, whereas projects is refilled in place.
 */
open class TrackRecordViewModel(application: Application) :
    ApiRequestBase(application) {

    private val trackRecordRepository = TrackEntryRepo(application)
    private val projectRepository = ProjectRepo(application)
    /**
     * setDate refreshes dateText and dayText, while setCurrentDate leaves both texts showing the
     * previous date.
     */
    var date = Date()
        private set
    var dayText = ObservableField(date.formatDayOfMonth())
    var dateText = ObservableField(date.formatMonthDayCn())
    var timeText = ObservableField(date.formatHourMinuteOf())
    var records = LiveEvent<ArrayList<TrackEntry>>()
    /**
     * Cleared and refilled rather than replaced, so holders of this reference see new contents;
     * nothing is notified.
     */
    var projects = ArrayList<Project>()
    var tags = ArrayList<Tag>()
    var keyword: String? = null
    var selectedProjectId: String? = null
    var selectedTagId: String? = null
    var recordId: String? = null

    val currentDate: Date
        get() = date
    val timeString: String
        get() = timeText.get() ?: Date().formatHourMinuteOf()
    /**
     * Returns the whole text when it has no colon.
     */
    val hour: String
        get() = timeString.split(":").first()
    /**
     * Needs a colon: "14:05" gives "05", while text without one has no index 1.
     */
    val minute: String
        get() = timeString.split(":")[1]
    /**
     * Read from the store on every access, keyed by the current token.
     */
    val selectedProject: Project?
        get() = SelectedProjectStore.readSelectedProject(
            getToken()
        )

    fun setTimeString(time: String) {
        timeText.set(time)
    }

    fun setDate(date: Date) {
        this.date = date
        dateText.set(this.date.formatMonthDayCn())
        dayText.set(this.date.formatDayOfMonth())
    }

    fun setCurrentDate(date: Date) {
        this.date = date
    }

    fun setSelectedProject(project: Project?) {
        SelectedProjectStore.writeSelectedProject(project, getToken())
    }

    fun loadProjects() {
        launchIO {
            val list = projectRepository.listRootProjects(
                getToken()
            )
            launchUI {
                projects.clear()
                projects.addAll(list)
            }
        }
    }

    // 根据标签查询
    fun loadRecordsByTag(tagId: String?) {
        // A null tag id loads nothing and leaves records unchanged.
        if (tagId == null) {
            return
        }
        launchIO {
            val list = trackRecordRepository.listEntriesByPage(
                getToken(),
                tagId
            )
            launchUI {
                records.setValue(list)
            }
        }
    }

    /**
     * The query is passed through unchecked, and the results replace records via setValue.
     */
    fun searchRecords(query: String) {
        launchIO {
            val list = trackRecordRepository.searchEntries(
                getToken(),
                query
            )
            launchUI {
                records.setValue(list)
            }
        }
    }
}
