/*
 * Backs the track home list: it loads recent time records, groups them by the date of their stop
 * time into one flat list of date headers (type 1) and record rows (type 2), and writes each day's
 * summed duration into its header. Repository work runs in launchIO, and the observable items list
 * is replaced inside launchUI. Outcomes reach the screen as string keywords on keywordLiveData
 * ("delete_success", "save_success", "refresh"). The selected project is read and written through
 * SelectedProjectStore, keyed by the current token.
 */
package com.valdavo.timelist.module.track

import android.app.Application
import androidx.databinding.ObservableArrayList
import app.repo.ProjectRepo
import app.repo.TrackTimeRecordRepo
import app.timelist.request.ApiRequestBase
import app.track.DateItem
import app.track.ListItem
import app.tracksync.TrackSync
import app.util.formatDate
import app.util.parseDate
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.task.list.SelectedProjectStore
import livedata.LiveEvent

class TrackHomeViewModel(application: Application) : ApiRequestBase(application) {
    var keywordLiveData = LiveEvent<String>()
    var items: ObservableArrayList<ListItem> = ObservableArrayList()

    private val trackRepo = TrackTimeRecordRepo(application)
    private val projectRepo = ProjectRepo(application)
    private var summaryHelper = TrackSync(trackRepo)

    /**
     * A null record skips the delete but still posts "delete_success".
     */
    fun deleteRecord(record: TrackTimeRecord?) {
        launchIO {
            record?.let {
                trackRepo.deleteTrackRecord(it)
            }
            keywordLiveData.post("delete_success")
        }
    }

    fun getSelectedProject(): Project? {
        return SelectedProjectStore.readSelectedProject(getToken())
    }

    fun setProject(project: Project?) {
        SelectedProjectStore.writeSelectedProject(project,getToken())
    }


    /**
     * The result goes to the event the caller passes in, not to a field of this view model.
     */
    fun loadProjects(liveData: LiveEvent<List<Project>>) {
        launchIO {
            val projects = projectRepo.listRootProjects(getToken())
            liveData.post(projects)
        }
    }

    fun refreshSummary() {
        launchIO {
            summaryHelper.syncTracks()
        }
    }

    fun saveRecord(trackTimeRecord: TrackTimeRecordDetail) {
        launchIO {
            val userInfo = getUserInfo()
            // Only a trial user whose repository reports the limit reached is stopped; that path
            // shows the toast and posts nothing.
            if (userInfo?.isTrial() == true && trackRepo.isOverLimit()) {
                showToast("记录数量已到试用上限，请登陆解锁更多功能")
                return@launchIO
            }
            // The stored duration is overwritten with getShortDuration() before saving.
            trackTimeRecord.duration = trackTimeRecord.getShortDuration()

            trackRepo.saveTrackRecordDetail(trackTimeRecord)
            keywordLiveData.post("save_success")
        }

    }


    /**
     * The sync runs in its own coroutine, so it is not guaranteed to finish before the records
     * below are read.
     */
    fun load() {
        //同步
        refreshSummary()

        //加载数据
        launchIO {
            val items = ArrayList<ListItem>()
            val records = trackRepo.getRecentTrackDetails(getToken())

            // Maps each formatted date to its records; it is used only to total the durations per
            // day.
            val listItems = HashMap<String, ArrayList<TrackTimeRecordDetail>>()

            val dateItems = HashMap<String, DateItem>()
            records.forEach {
                // A record without a stop time, or whose stop time yields null along the way, is
                // left out of the list.
                val dateString = it.stopTime?.let { stopTime -> stopTime.parseDate() }?.let { it1 -> it1.formatDate() }
                if (dateString != null) {
                    var recordItems = listItems[dateString]
                    // The first record seen for a date puts that date's header before it. Rows
                    // keep repository order, so records A(day1), B(day2), C(day1) give H1, A, H2,
                    // B, C.
                    if (recordItems == null) {
                        recordItems = ArrayList()
                        listItems[dateString] = recordItems

                        // The header starts at 0 seconds. The same DateItem object sits in items
                        // and in dateItems, so the total set later shows in the list.
                        val dateItem = DateItem(dateString, 0)
                        items.add(ListItem(dateItem, 1))
                        dateItems[dateString] = dateItem
                    }
                    recordItems.add(it)
                    items.add(ListItem(it, 2))
                }
            }

            dateItems.forEach {
                var duration = 0L
                // A null duration counts as 0, so records of 120 and null seconds give a header
                // total of 120.
                listItems[it.key]?.forEach { detail ->
                    duration += detail.duration ?: 0L

                }
                it.value.durationSeconds = duration
            }

            // The list is built off the UI thread and swapped into the observable list here,
            // before "refresh" is posted.
            launchUI {
                this@TrackHomeViewModel.items.clear()
                this@TrackHomeViewModel.items.addAll(items)
                keywordLiveData.post("refresh")
            }

        }
    }


}
