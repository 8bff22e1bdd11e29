/*
 * Stores time-tracking records and their track entries in the local database and sends each change
 * to the server. Each write first marks the local row (addFlag, updateFlag or toDelete) and stores
 * it, then sends a signed request. A successful response resets the row's data flag to 0 or
 * removes the deleted row. The read methods return day, week, month or year lists and durations.
 * Several of them merge rows that share a pid and work out each project's share of the total as a
 * percentage.
 */
package app.repo

import android.content.Context
import android.text.TextUtils
import app.api.ApiClient
import app.request.SignedRequestBody
import app.track.dao.ProjectDao
import app.track.dao.TaskDao
import app.track.dao.TrackEntryDao
import app.track.dao.TrackTimeRecordDao
import app.util.formatDateTime
import app.util.parseDate
import androidx.room.Transaction
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import com.valdavo.timelist.db.entry.querymap.TaskTrackFocusSummary
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import com.valdavo.timelist.db.entry.querymap.TrackDurationProject
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.db.entry.querymap.WeekDuration
import com.valdavo.timelist.net.enqueue
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppCommonParam
import com.valdavo.timelist.utilities.ShortUuid
import java.util.Date

/**
 * Every method runs its DAO calls directly on the calling thread; none of them starts a background
 * task itself.
 */
class TrackTimeRecordRepo(context: Context) : TLBaseRepo() {

    /**
     * All four DAOs come from TLDatabase.getDatabase(context); the context is used only by these
     * initializers and is not kept as a field.
     */
    private val trackRecordDao: TrackTimeRecordDao = TLDatabase.getDatabase(context).getTrackTimeRecordDao()

    private val taskDao: TaskDao = TLDatabase.getDatabase(context).getTaskDao()

    private val projectDao: ProjectDao = TLDatabase.getDatabase(context).getProjectDao()

    private val trackEntryDao: TrackEntryDao = TLDatabase.getDatabase(context).getTrackEntryDao()

    /**
     * Sends the upload and delete requests for updateTrackRecord and deleteTrackRecord, and calls
     * back with the result on success.
     */
    private val syncHelper = TrackRecordRepository()

    /**
     * Strictly greater than 100, so a user with exactly 100 records is still within the limit; uid
     * defaults to the current session user.
     */
    fun isOverLimit(uid: String = UserSession.getInstance().uid): Boolean {
        return trackRecordDao.getTrackCount(uid) > 100
    }

    /**
     * Stores a new record and its track entry, then sends them to the server, through uploadRecord
     * when isReal is true and through saveRecord otherwise. The main work is choosing the entry
     * tid the record points to, so that records with the same title and project share one entry.
     */
    fun saveTrackRecordDetail(trackTimeRecordDetail: TrackTimeRecordDetail, isReal: Boolean = false) {
        val trackTimeRecord = trackTimeRecordDetail.toRecord()
        // Marks the record as changed locally; the success callback below resets its data flag to
        // 0 once the server has it.
        trackTimeRecord.addFlag()
        // Null uid, tid and title become "", so TextUtils.isEmpty treats missing and blank values
        // the same way.
        val uid = trackTimeRecord.uid ?: ""
        val tid = trackTimeRecord.tid ?: ""
        val title = trackTimeRecordDetail.title ?: ""

        val trackEntry = trackTimeRecordDetail.toTrackEntry()

        // With no title there is nothing to match against, so the detail's own tid is kept, or a
        // fresh one is generated when it is empty.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(tid)) {
                trackEntry.tid = ShortUuid.generate()
            } else {
                trackEntry.tid = tid
            }
            trackTimeRecord.tid = trackEntry.tid
        } else {
            // An existing entry with the same title is looked up for this user.
            val existEntry = trackEntryDao.getTrackEntryByTitle(uid, title)
            if (existEntry == null) {
                if (TextUtils.isEmpty(tid)) {
                    trackEntry.tid = ShortUuid.generate()
                } else {
                    trackEntry.tid = tid
                }
                trackTimeRecord.tid = trackEntry.tid
            } else {
                // Same title in a different project stays a separate entry: an existing entry with
                // pid "p1" and an incoming pid "p2" give a newly generated tid instead of the
                // existing one.
                if (trackEntry.pid == existEntry.pid) {
                    trackEntry.tid = existEntry.tid
                    trackTimeRecord.tid = trackEntry.tid
                } else {
                    trackEntry.tid = ShortUuid.generate()
                    trackTimeRecord.tid = trackEntry.tid
                }
            }
        }

        // The entry is marked as changed before it is stored, in the same way as the record.
        trackEntry.updateFlag()
        trackTimeRecordDetail.setTrackEntry(trackEntry)
        // A replacing insert, so an entry already stored under the same key is overwritten with
        // the chosen tid and pid.
        trackEntryDao.insertTrackEntryReplacing(trackEntry)
        trackTimeRecordDetail.setTrackEntry(trackEntry)
        trackEntryDao.insertTrackEntryReplacing(trackEntry)
        // The record is inserted only after its entry, so its tid already refers to a stored
        // entry.
        trackRecordDao.insertRecord(trackTimeRecord)
        // The detail now holds the final entry and record, so toJson below sends the tid chosen
        // above.
        trackTimeRecordDetail.setTrackRecord(trackTimeRecord)
        if (isReal) {
            // The body signs the track_id, uid and tid fields. On success the server's data is the
            // track id, and the local row's flag for it is reset to 0. Failures go to
            // UploadErrorIgnorer and leave the flag set.
            ApiClient.getInstanceLazy().api.uploadRecord(SignedRequestBody(
                AppCommonParam("record" to trackTimeRecordDetail.toJson()).sign(
                    keys = *arrayOf("track_id", "uid", "tid")
                )
            )).enqueue(success = {
                it.data?.let { trackUid ->
                    trackRecordDao.updateDataFlag(uid, trackUid, 0)
                }
            }, fail = UploadErrorIgnorer )
        } else {
            // Same path as above, but through saveRecord, with failures going to SaveErrorIgnorer.
            ApiClient.getInstanceLazy().api.saveRecord(SignedRequestBody(
                AppCommonParam("record" to trackTimeRecordDetail.toJson()).sign(
                    keys = *arrayOf("track_id", "uid", "tid")
                )
            )).enqueue(success = {
                it.data?.let { trackUid ->
                    trackRecordDao.updateDataFlag(uid, trackUid, 0)
                }
            }, fail = SaveErrorIgnorer)
        }
    }

    /**
     * 将获取到的服务器数据全量存进本地
     */
    @Transaction
    fun importNetRecords(uid: String, netList: List<TrackTimeRecordDetail>) {
        // Each server detail becomes one record and one entry, kept in the same order. All records
        // are inserted before all entries. Nothing here calls addFlag or updateFlag.
        val trackList = ArrayList<TrackTimeRecord>()
        val entryList = ArrayList<TrackEntry>()
        netList.forEach {
            val trackRecord = it.toRecord()
            val trackEntry = it.toTrackEntry()
            trackList.add(trackRecord)
            entryList.add(trackEntry)
        }
        trackRecordDao.insertTrackRecords(trackList)
        trackEntryDao.insertTrackEntries(entryList)
    }

    // 获取某个天的追踪列表
    fun getDayTrackDetails(uid: String, day: String): MutableList<TrackTimeRecordDetail> {
        val list = trackRecordDao.getTrackTimeListByDay(uid, day)
        val groupMap = HashMap<String, MutableList<TrackTimeRecordDetail>>()
        // A new list holding the DAO's rows in the DAO's order, so callers can change it without
        // touching the DAO's list.
        val sortedList = mutableListOf<TrackTimeRecordDetail>().apply { addAll(list) }
        val pidOrder = mutableListOf<String>()
        sortedList.forEach {
            val pid = it.pid
            if (pid != null) {
                if (groupMap[pid] == null) {
                    groupMap[pid] = mutableListOf()
                    pidOrder.add(pid)
                }
                groupMap[pid]?.add(it)
            }
        }
        return sortedList
    }

    // 获取时间范围内的记录
    fun getWeekDurations(uid: String, weekDays: List<String>): List<WeekDuration> =
        trackRecordDao.getWeekDurationList(uid, weekDays)

    // 按任务
    fun getRecordsForTask(userId: String, tid: String): List<TrackTimeRecord> {
        return trackRecordDao.getRecordsByTid(userId, tid)
    }

    // 获取带分页的近期全部数据
    fun getPagedTrackDetails(uid: String, pageSize: Int = 50, offset: Int = 0): MutableList<TrackTimeRecordDetail> =
        trackRecordDao.getRecentlyTrackList(uid, pageSize, offset)

    // 获取最近时间段的全部数据
    fun getRecentTrackDetails(uid: String, pageSize: Int = 500, offset: Int = 0): MutableList<TrackTimeRecordDetail> =
        trackRecordDao.getBatchPushList(uid, pageSize = pageSize, offset = offset)

    /**
     * The local row is updated first with its change flag set. The upload then runs through
     * syncHelper, and its success callback clears the flag for the returned uid and trackId. A
     * null result leaves the flag set.
     */
    fun updateTrackRecord(recordDetail: TrackTimeRecordDetail) {
        val trackTimeRecord = recordDetail.toRecord()
        trackTimeRecord.updateFlag()
        trackRecordDao.updateRecord(trackTimeRecord)
        syncHelper.uploadRecordDetail(recordDetail, onSuccess = {
            it?.apply {
                trackRecordDao.updateDataFlag(this.uid ?: "",
                    this.trackId ?: "",
                    0)
            }
        })
    }

    /**
     * Writes the same status flag to every record in the list, keyed by uid and trackId, with null
     * keys turned into "".
     */
    fun updateRecordStatus(list: List<TrackTimeRecordDetail>, status: Int) {
        list.forEach {
            trackRecordDao.updateDataFlag(it.uid ?: "", it.trackId ?: "", status)
        }
    }

    // 给记录分配项目
    fun assignProject(project: Project, recordDetail: TrackTimeRecordDetail) {
        // Moves the newest entry with the record's title into the given project, then sends the
        // assignment. The record's own local row is not rewritten here; only its flag is cleared
        // on success.
        val uid = recordDetail.uid ?: ""
        val title = recordDetail.title ?: ""
        val latestEntry = trackEntryDao.getLatestTrackEntryByTitle(uid, title)
        if (latestEntry != null) {
            latestEntry.pid = project.pid
            trackEntryDao.updateTrackEntry(latestEntry)
        }
        // Receives null when no entry exists for the title.
        recordDetail.setTrackEntry(latestEntry)

        // On success the flag for this record's uid and trackId is reset to 0.
        ApiClient.getInstanceLazy().api.assignTrackRecord(recordDetail.trackId, SignedRequestBody(
            AppCommonParam("record" to recordDetail.toJson()))
        ).enqueue(success = {
            trackRecordDao.updateDataFlag(recordDetail.uid ?: "",
                recordDetail.trackId ?: "",
                0)
        })
    }

    // 追加一个条目
    fun addTrackRecord(
        recordDetail: TrackTimeRecordDetail,
        pid: String,
        entry: TrackEntry? = null
    ) {
        // One Date is used for every timestamp here, so a new entry's create and update times are
        // equal.
        val now = Date()
        val trackTimeRecord = recordDetail.toRecord()
        // A passed-in entry takes priority over a lookup by title.
        val latestEntry =
            entry ?: trackEntryDao.getTrackEntryByTitle(recordDetail.uid
                ?: "", recordDetail.title ?: "")
        if (latestEntry == null) {
            // No matching entry exists, so a new one is created with the given pid, a generated
            // tid, the type "entry" and the current time.
            val newTrackEntry = TrackEntry(
                recordDetail.title,
                recordDetail.uid,
                pid,
                ShortUuid.generate(),
                "entry",
                now.formatDateTime(),
                now.formatDateTime()
            )
            trackEntryDao.insertTrackEntryReplacing(newTrackEntry)
            trackTimeRecord.tid = newTrackEntry.tid
        } else {
            // An existing entry keeps its tid and pid; only its update time moves to now.
            trackTimeRecord.tid = latestEntry.tid
            latestEntry.updateTime = now.formatDateTime()
            trackEntryDao.insertTrackEntryReplacing(latestEntry)
        }
        // The detail follows, so that a later update of it keeps the record on this entry.
        recordDetail.tid = trackTimeRecord.tid
        // The record is marked as changed before the update, and the success callback below clears
        // the flag.
        trackTimeRecord.updateFlag()
        trackRecordDao.updateRecord(trackTimeRecord)
        ApiClient.getInstanceLazy().api.assignTrackRecord(trackTimeRecord.trackId, SignedRequestBody(
            AppCommonParam("record" to recordDetail.toJson()))
        ).enqueue(success = {
           trackRecordDao.updateDataFlag(trackTimeRecord.uid ?: "", trackTimeRecord.trackId ?: "", 0)
        })
    }

    fun deleteTrackRecord(trackTimeRecord: TrackTimeRecord) {
        // The uid is read before the request, so the callback deletes under the record's owner.
        val uid = trackTimeRecord.uid ?: ""
        // A soft delete: the row is first rewritten in its deleted form, and it stays locally
        // until the server confirms.
        trackRecordDao.updateRecord(trackTimeRecord.toDelete())
        // On success the row is removed for good, by the track id the callback returns; a null id
        // leaves the soft-deleted row in place.
        syncHelper.deleteRecord(trackTimeRecord, onSuccess = {
            // 删除情况下本地就直接删除就可以了
            it?.let { trackId ->
                trackRecordDao.deleteByTrackId(uid, trackId)
            }
        })
    }

    // 返回空的追踪列表
    fun emptyDetailList(): MutableList<TrackTimeRecordDetail> = mutableListOf()

    /**
     * Both DAO calls take tid before uid, the reverse of most methods here.
     */
    fun getTaskFocusSummary(tid: String, uid: String): TaskTrackFocusSummary = TaskTrackFocusSummary(
        trackRecordDao.getTaskTrackFocusTimes(tid, uid),
        trackRecordDao.getTotalDurationByTid(tid, uid)
    )

    /**
     * A day's total duration and its record count are read directly from the DAO.
     */
    fun getDayTotalDuration(uid: String, day: String): Long =
        trackRecordDao.getTotalDurationByDay(uid, day)

    fun getDayTrackCount(uid: String, day: String): Long =
        trackRecordDao.getTotalFocusCountByDay(uid, day)

    /**
     * Per-task durations, largest first; the summary's pie passes a month (yyyy-MM) to
     * getWeekTaskDurations and a year to getWeekTaskDurationsByYear.
     */
    fun getDayTaskDurations(uid: String, day: String): List<TrackDurationTid> =
        trackRecordDao.getTrackDurationTidsByPeriod(uid, "%Y-%m-%d", day)

    fun getWeekTaskDurations(uid: String, week: String): List<TrackDurationTid> =
        trackRecordDao.getTrackDurationTidsByPeriod(uid, "%Y-%m", week)

    /**
     * Start and end are passed through unchanged; their unit is whatever the DAO query compares
     * against.
     */
    fun getRangeTaskDurations(uid: String, startTime: Long, endTime: Long): List<TrackDurationTid> =
        trackRecordDao.getTrackDurationTidsByRange(uid, startTime, endTime)

    fun getWeekTaskDurationsByYear(uid: String, week: String): List<TrackDurationTid> =
        trackRecordDao.getTrackDurationTidsByPeriod(uid, "%Y", week)

    // 按项目聚合耗时
    fun getDayProjectDurations(uid: String, day: String): List<TrackDurationProject> {
        // Rows sharing a pid are merged by adding each later row's duration into the first row for
        // that pid, which changes that first row in place. The result is sorted largest first. For
        // example, (p1,30), (p2,50), (p1,40) give [p1 70, p2 50].
        val list = trackRecordDao.getTrackDurationProjectsByDay(uid, day)
        val map = hashMapOf<String, TrackDurationProject>()
        list.forEach {
            val project = map[it.pid]
            if (project == null) {
                map[it.pid] = it
            } else {
                project.duration += it.duration
            }
        }
        return map.values.toList().sortedByDescending { it.duration }
    }

    // 按项目聚合耗时
    fun getMonthProjectDurations(uid: String, month: String): List<TrackDurationProject> {
        // Same merge and ordering as getDayProjectDurations, over the month's rows.
        val list = trackRecordDao.getTrackDurationProjectsByMonth(uid, month)
        val map = hashMapOf<String, TrackDurationProject>()
        list.forEach {
            val project = map[it.pid]
            if (project == null) {
                map[it.pid] = it
            } else {
                project.duration += it.duration
            }
        }
        return map.values.toList().sortedByDescending { it.duration }
    }

    // 按项目聚合耗时
    fun getWeekProjectDurations(uid: String, weekDays: List<String>): List<TrackDurationProject> {
        // Same merge and ordering, over the rows for the listed week days.
        val list = trackRecordDao.getTrackDurationProjectsByWeek(uid, weekDays)
        val map = hashMapOf<String, TrackDurationProject>()
        list.forEach {
            val project = map[it.pid]
            if (project == null) {
                map[it.pid] = it
            } else {
                project.duration += it.duration
            }
        }
        return map.values.toList().sortedByDescending { it.duration }
    }

    // 按项目聚合耗时
    fun getYearProjectDurations(uid: String, year: String): List<TrackDurationProject> {
        // Same merge and ordering, over the year's rows.
        val list = trackRecordDao.getTrackDurationProjectsByYear(uid, year)
        val map = hashMapOf<String, TrackDurationProject>()
        list.forEach {
            val project = map[it.pid]
            if (project == null) {
                map[it.pid] = it
            } else {
                project.duration += it.duration
            }
        }
        return map.values.toList().sortedByDescending { it.duration }
    }

    // 获取分时数据
    fun getDayHourDurations(userId: String, day: String): List<TrackDurationHour> =
        trackRecordDao.getHourDurationsByDay(userId, day)

    // 获取月度每日数据
    fun getMonthDayDurations(userId: String, month: String): List<TrackDurationDay> =
        trackRecordDao.getDailyDurationsByMonth(userId, month)

    // 获取周内每日数据
    fun getWeekDayDurations(userId: String, weekDays: List<String>): List<TrackDurationDay> =
        trackRecordDao.getDailyDurationsByWeek(userId, weekDays)

    // 获取年内每月数据
    fun getYearDayDurations(userId: String, year: String): List<TrackDurationDay> =
        trackRecordDao.getMonthDurationsByYear(userId, year)

    fun getEarliestTrackTime(uid: String): Long? {
        // The earliest start time as epoch milliseconds. The result is null when there are no
        // records or when the stored string does not parse.
        val timeStr = trackRecordDao.findEarliestStartTime(uid)
        return timeStr?.let { it.parseDate()?.time }
    }

    fun getLatestTrackTime(uid: String): Long? {
        // The latest start time, with the same null cases as getEarliestTrackTime.
        val timeStr = trackRecordDao.findLatestStartTime(uid)
        return timeStr?.let { it.parseDate()?.time }
    }

    fun getDayMergedProjectSummaries(uid: String, day: String): List<ProjectSummary> {
        // Every project from findByUidAndArchived appears in the result, with 0 when it has no
        // rows. Rows whose pid matches none of these projects are dropped.
        val projects = projectDao.findByUidAndArchived(uid)
        val projectSummaries = trackRecordDao.getProjectSummariesByDay(uid, day)
        val mergeMap = HashMap<String?, ProjectSummary>()
        // Rows are merged by pid, with a null pid as its own key. The !! throws if either total
        // being added is null.
        projectSummaries.forEach {
            val projectSummary = mergeMap[it.pid]
            projectSummary?.apply {
                durationTotal = durationTotal!! + it.durationTotal!!
            } ?: run {
                mergeMap[it.pid] = it
            }
        }
        val focusTypeSummary = trackRecordDao.getTrackTaskPageFocusSummary(uid, day)
        val focusTitleSummary = trackRecordDao.getTrackTitlePageFocusSummary(uid, day)

        val totalSummaryMap = HashMap<String?, ProjectSummary>()
        focusTypeSummary.forEach {
            totalSummaryMap[it.pid] = it
        }
        focusTitleSummary.forEach {
            val summary = totalSummaryMap[it.pid]
            summary?.apply {
                durationTotal = durationTotal!! + it.durationTotal!!
            } ?: run {
                totalSummaryMap[it.pid] = it
            }
        }

        val finalSummaryList = ArrayList<ProjectSummary>()
        // Only durations of listed projects are summed, so the percentages are shares of what is
        // actually shown.
        var duration = 0L

        projects.forEach {
            val projectSummary = mergeMap[it.pid]
            val myDuration = projectSummary?.durationTotal ?: 0
            finalSummaryList.add(ProjectSummary(it.pid, myDuration, it.name, it.cover))
            duration += myDuration
        }
        // Skipped when the total is 0, so every percentage keeps its default. Otherwise, totals of
        // 30 and 90 give 25 and 75, and truncation turns 1/3 into 33.
        if (duration != 0L) {
            finalSummaryList.forEach { summary ->
                summary.percentDuration = ((summary.durationTotal ?: 0).toFloat() / duration * 100).toInt()
            }
        }
        // Largest total first; the sort is stable, so equal totals keep the project list's order.
        finalSummaryList.sortByDescending {
            it.durationTotal
        }
        return finalSummaryList
    }

    fun getMonthProjectSummaries(uid: String, month: String): List<ProjectSummary> {
        // Unlike the day version, the total here includes rows for pids missing from the project
        // list, so the percentages can add up to less than 100.
        val projects = projectDao.findByUidAndArchived(uid)
        val projectSummaries = trackRecordDao.getProjectSummariesByMonth(uid, month)
        val mergeMap = HashMap<String?, ProjectSummary>()
        var duration = 0L
        projectSummaries.forEach {
            val projectSummary = mergeMap[it.pid]
            projectSummary?.apply {
                durationTotal = durationTotal!! + it.durationTotal!!
            } ?: run {
                mergeMap[it.pid] = it
            }
            // The !! throws when a row's total is null.
            duration += it.durationTotal!!
        }
        val finalSummaryList = ArrayList<ProjectSummary>()
        projects.forEach {
            val projectSummary = mergeMap[it.pid]
            val mergeDuration = projectSummary?.durationTotal ?: 0
            val projectSummary1 = ProjectSummary(it.pid, mergeDuration, it.name, it.cover)
            // There is no zero check: with no rows, 0f/0 is NaN and toInt() gives 0, so every
            // project shows 0 percent.
            projectSummary1.percentDuration =
                (projectSummary1.durationTotal!!.toFloat() / duration * 100).toInt()
            finalSummaryList.add(projectSummary1)
        }
        finalSummaryList.sortByDescending {
            it.durationTotal
        }
        return finalSummaryList
    }

    fun getWeekProjectSummaries(uid: String, weekDays: List<String>): List<ProjectSummary> {
        // Same merge, total and percentages as getMonthProjectSummaries, over the listed week
        // days.
        val projects = projectDao.findByUidAndArchived(uid)
        val projectSummaries = trackRecordDao.getProjectSummariesByWeek(uid, weekDays)
        val mergeMap = HashMap<String?, ProjectSummary>()
        var duration = 0L
        projectSummaries.forEach {
            val projectSummary = mergeMap[it.pid]
            projectSummary?.apply {
                durationTotal = durationTotal!! + it.durationTotal!!
            } ?: run {
                mergeMap[it.pid] = it
            }
            duration += it.durationTotal!!
        }
        val finalSummaryList = ArrayList<ProjectSummary>()
        projects.forEach {
            val projectSummary = mergeMap[it.pid]
            val mergeDuration = projectSummary?.durationTotal ?: 0
            val projectSummary1 = ProjectSummary(it.pid, mergeDuration, it.name, it.cover)
            projectSummary1.percentDuration =
                (projectSummary1.durationTotal!!.toFloat() / duration * 100).toInt()
            finalSummaryList.add(projectSummary1)
        }
        finalSummaryList.sortByDescending {
            it.durationTotal
        }
        return finalSummaryList
    }

    fun getYearProjectSummaries(uid: String, year: String): List<ProjectSummary> {
        // Same merge, total and percentages as getMonthProjectSummaries, over the whole year.
        val projects = projectDao.findByUidAndArchived(uid)
        val projectSummaries = trackRecordDao.getProjectSummariesByYear(uid, year)
        val mergeMap = HashMap<String?, ProjectSummary>()
        var duration = 0L
        projectSummaries.forEach {
            val projectSummary = mergeMap[it.pid]
            projectSummary?.apply {
                durationTotal = durationTotal!! + it.durationTotal!!
            } ?: run {
                mergeMap[it.pid] = it
            }
            duration += it.durationTotal!!
        }
        val finalSummaryList = ArrayList<ProjectSummary>()
        projects.forEach {
            val projectSummary = mergeMap[it.pid]
            val mergeDuration = projectSummary?.durationTotal ?: 0
            val projectSummary1 = ProjectSummary(it.pid, mergeDuration, it.name, it.cover)
            projectSummary1.percentDuration = (projectSummary1.durationTotal!!.toFloat() / duration * 100).toInt()
            finalSummaryList.add(projectSummary1)
        }
        finalSummaryList.sortByDescending {
            it.durationTotal
        }
        return finalSummaryList
    }

}
