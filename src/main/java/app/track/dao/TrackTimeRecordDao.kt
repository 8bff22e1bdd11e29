/*
 * Stores and reads one user's time-tracking records in a Room database and turns them into report
 * figures. Every query filters by uid. The aggregate queries join TrackEntry and Project to sum
 * duration per project, task, day, month or hour; one of them joins Task instead of TrackEntry.
 * They pick rows by formatting startTime or stopTime with SQLite strftime and comparing the result
 * to the caller's string. Syncing relies on three calls. getBatchPushList pages through rows whose
 * dataFlag differs from a given value, updateDataFlag sets that flag per trackId, and
 * deleteRecordsNotInVersion drops rows whose sv differs. updateUid moves all of one uid's rows to
 * another uid.
 */
package app.track.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import com.valdavo.timelist.db.entry.querymap.TrackDurationProject
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.db.entry.querymap.WeekDuration

/**
 * Most period queries pass startTime through datetime(...,'localtime') and compare its strftime
 * text, so callers must send strings in the same shape: '%Y-%m-%d' for a day, '%Y-%m' for a month,
 * '%Y' for a year. A week is a list of day strings, which Room expands into the IN clause.
 * getTrackTimeListByDay and both focus summaries match on stopTime instead. The focus summaries
 * read stopTime as milliseconds, divide it by 1000 and apply 'unixepoch' with no 'localtime'
 * modifier. The two range queries compare milliseconds, and both ends are inclusive.
 * findLatestStartTime and findEarliestStartTime return the first row of the sorted result, or null
 * when the user has no records.
 */
@Dao
interface TrackTimeRecordDao {

    /**
     * With REPLACE, a row that clashes with an existing one on its primary key or a unique index
     * makes SQLite delete the old row and insert the new one. Re-inserting records that were
     * fetched elsewhere therefore overwrites the local copies instead of throwing. Room runs the
     * whole list in one transaction, so a failure part way through leaves none of the batch
     * written. insertRecord applies the same strategy to a single record. Because a replaced row
     * is removed and then inserted again, it is a new row rather than an edited one. Any column
     * the caller does not set on the object is written with that object's value, not kept from the
     * old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrackRecords(items: List<TrackTimeRecord>)

    /**
     * 根据用户id查找该用户最晚的开始时间
     */
    @Query("select startTime from TrackTimeRecord where uid = :uid order by datetime(startTime,'localtime') desc")
    fun findLatestStartTime(uid: String): String?

    /**
     * 根据用户id查找该用户最早的开始时间
     */
    @Query("select startTime from TrackTimeRecord where uid = :uid order by datetime(startTime,'localtime') asc")
    fun findEarliestStartTime(uid: String): String?

    /**
     * 分页获取dataFlag不等于指定值的追踪数据
     */
    @Query("select TrackTimeRecord.trackId, TrackEntry.title,TrackTimeRecord.uid,TrackTimeRecord.tid,TrackTimeRecord.duration,TrackTimeRecord.startTime,TrackTimeRecord.stopTime,TrackTimeRecord.updateTime,TrackTimeRecord.createTime,TrackTimeRecord.status,TrackEntry.type,TrackTimeRecord.trackType,TrackTimeRecord.sv,TrackTimeRecord.id,TrackEntry.pid as pid from TrackTimeRecord join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid where TrackTimeRecord.uid = :uid and TrackTimeRecord.dataFlag <> :dateFlag limit :pageSize offset :offset")
    fun getBatchPushList(uid: String, dateFlag: Int = 0, pageSize: Int, offset: Int): MutableList<TrackTimeRecordDetail>

    /**
     * 删除所有不是该版本的时间追踪数据
     */
    @Query("delete from TrackTimeRecord where uid = :uid and sv <> :sv")
    fun deleteRecordsNotInVersion(uid: String, sv: Long)

    /**
     * 获取指定天的总时长
     */
    @Query("select sum(duration) from TrackTimeRecord where uid = :uid and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = :day")
    fun getTotalDurationByDay(uid: String, day: String): Long

    /**
     * 获取指定任务的总时长
     */
    @Query("select sum(duration) as duration from TrackTimeRecord where uid = :uid and tid = :tid")
    fun getTotalDurationByTid(tid: String, uid: String): Long

    /**
     * 获取用户指定某一天内的所有计时项目的时长
     */
    @Query("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = :day group by TrackEntry.pid")
    fun getTrackDurationProjectsByDay(uid: String, day: String): List<TrackDurationProject>

    /**
     * 获取用户在指定一周内的所有计时项目的时长
     */
    @Query("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m-%d',datetime(startTime,'localtime')) in (:weekDays) group by TrackEntry.pid")
    fun getTrackDurationProjectsByWeek(uid: String, weekDays: List<String>): List<TrackDurationProject>

    /**
     * 获取用户指定某一月内的所有计时项目的时长
     */
    @Query("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) = :month group by TrackEntry.pid")
    fun getTrackDurationProjectsByMonth(uid: String, month: String): List<TrackDurationProject>

    /**
     * 获取用户指定某一年内的所有计时项目的时长
     */
    @Query("select TrackEntry.pid, sum(duration) as duration, name, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y',datetime(TrackTimeRecord.startTime,'localtime')) = :year group by TrackEntry.pid")
    fun getTrackDurationProjectsByYear(uid: String, year: String): List<TrackDurationProject>

    /**
     * 获取用户在某一时段（按 format 取的日、月或年）内每个计时任务的时长
     */
    @Query("select TrackTimeRecord.tid as tid, sum(duration) as duration, title, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime(:format,datetime(TrackTimeRecord.startTime,'localtime')) = :period group by TrackTimeRecord.tid order by duration desc")
    fun getTrackDurationTidsByPeriod(uid: String, format: String, period: String): List<TrackDurationTid>

    /**
     * 获取用户在两个时刻（毫秒）之间开始的每个计时任务的时长
     */
    @Query("select TrackTimeRecord.tid as tid, sum(duration) as duration, title, Project.cover as cover from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%s',TrackTimeRecord.startTime) * 1000 between :startTime and :endTime group by TrackTimeRecord.tid order by duration desc")
    fun getTrackDurationTidsByRange(uid: String, startTime: Long, endTime: Long): List<TrackDurationTid>

    /**
     * 获取用户指定某一天内的所有计时项目的时长
     */
    @Query("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = :day group by TrackEntry.pid")
    fun getProjectSummariesByDay(uid: String, day: String): List<ProjectSummary>

    /**
     * 获取用户在指定一周内的所有计时项目的时长
     */
    @Query("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m-%d',datetime(startTime,'localtime')) in (:weekDays) group by TrackEntry.pid")
    fun getProjectSummariesByWeek(uid: String, weekDays: List<String>): List<ProjectSummary>

    /**
     * 获取用户指定某一月内的所有计时项目的时长
     */
    @Query("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) = :month group by TrackEntry.pid")
    fun getProjectSummariesByMonth(uid: String, month: String): List<ProjectSummary>

    /**
     * 获取用户指定某一年内的所有计时项目的时长
     */
    @Query("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y',datetime(TrackTimeRecord.startTime,'localtime')) = :year group by TrackEntry.pid")
    fun getProjectSummariesByYear(uid: String, year: String): List<ProjectSummary>

    /**
     * 更新该条记录的dataFlag
     */
    @Query("update TrackTimeRecord set dataFlag = :dateFlag where uid = :uid and trackId = :trackId")
    fun updateDataFlag(uid: String, trackId: String, dateFlag: Int)

    /**
     * 根据传入的userId和trackId删除指定Track记录
     */
    @Query("delete from TrackTimeRecord where uid = :uid and trackId = :trackId")
    fun deleteByTrackId(uid: String, trackId: String)

    /**
     * 插入一条记录，冲突时替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecord(record: TrackTimeRecord)

    /**
     * Room finds the row by the entity's primary key and overwrites all of its columns with the
     * values on the passed object. When no row has that key, nothing changes and no row is
     * created; insertRecord is the call that adds a missing record. The object should therefore
     * come from a prior read such as getRecordsByTid, so its key and the fields left untouched
     * still hold their stored values. To change only the sync flag or the owner, use
     * updateDataFlag or updateUid. Those two set a single column through a query, without loading
     * or rewriting the whole entity.
     */
    @Update
    fun updateRecord(record: TrackTimeRecord)

    /**
     * Room deletes the row whose primary key equals the passed object's key; the object's other
     * field values play no part in the match. If no stored row has that key, the call removes
     * nothing. Other calls delete by different columns. deleteByTrackId removes the rows matching
     * both uid and trackId, so it can be called with only those two values in hand.
     * deleteRecordsNotInVersion removes every row of the user whose sv differs from the given
     * version. The read queries filter on isDel, so a record can drop out of their results without
     * being deleted. These hard deletes take the row out of the table entirely.
     */
    @Delete
    fun deleteRecord(record: TrackTimeRecord)

    /**
     * 更新记录uid
     */
    @Query("update TrackTimeRecord set uid = :newUid where uid = :lastUid")
    fun updateUid(newUid: String, lastUid: String)

    /**
     * 根据任务编号和用户编号获取该用户下所有属于该任务的追踪记录
     */
    @Query("select * from TrackTimeRecord where uid = :uid and tid =:tid")
    fun getRecordsByTid(uid: String, tid: String): List<TrackTimeRecord>

    /**
     * 获取该用户下的追踪记录数
     */
    @Query("select count(id) from TrackTimeRecord where uid = :uid and isDel = :isDel")
    fun getTrackCount(uid: String, isDel: Int = 0): Long

    /**
     * 获取用户指定某一天的所有的追溯时间信息
     */
    @Query("select TrackTimeRecord.trackId, TrackEntry.title,TrackTimeRecord.uid,TrackTimeRecord.tid,TrackTimeRecord.duration,TrackTimeRecord.startTime,TrackTimeRecord.stopTime,TrackTimeRecord.updateTime,TrackTimeRecord.createTime,TrackTimeRecord.status,TrackEntry.type,TrackTimeRecord.trackType,TrackTimeRecord.sv,TrackTimeRecord.id,TrackEntry.pid as pid, Project.name as pName,Project.cover as pCover from TrackTimeRecord join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid left join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and TrackTimeRecord.isDel = :isDel and strftime('%Y-%m-%d',datetime(TrackTimeRecord.stopTime,'localtime')) = :day order by datetime(TrackTimeRecord.stopTime) desc")
    fun getTrackTimeListByDay(uid: String, day: String, isDel: Int = 0): List<TrackTimeRecordDetail>

    /**
     * 近期全部追溯记录列表
     */
    @Query("select TrackTimeRecord.trackId, TrackEntry.title,TrackTimeRecord.uid,TrackTimeRecord.tid,TrackTimeRecord.duration,TrackTimeRecord.startTime,TrackTimeRecord.stopTime,TrackTimeRecord.updateTime,TrackTimeRecord.createTime,TrackTimeRecord.status,TrackEntry.type,TrackTimeRecord.trackType,TrackTimeRecord.sv,TrackTimeRecord.id,TrackEntry.pid as pid, Project.name as pName,Project.cover as pCover from TrackTimeRecord join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid left join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and TrackTimeRecord.isDel = :isDel order by datetime(TrackTimeRecord.stopTime) desc limit :pageSize offset :offset")
    fun getRecentlyTrackList(uid: String, pageSize: Int = 50, offset: Int = 0, isDel: Int = 0): MutableList<TrackTimeRecordDetail>

/**
 * 辅助报表统计信息
 */

    /**
     * 获取用户指定一周内每一天的时长
     */
    @Query("select sum(TrackTimeRecord.duration) as duration ,strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where uid = :uid and strftime('%Y-%m-%d',datetime(startTime,'localtime')) in (:weekDays) group by day order by duration desc")
    fun getDailyDurationsByWeek(uid: String, weekDays: List<String>): List<TrackDurationDay>

    /**
     * 获取用户指定一周内每一天的时长，按结束时间排序
     */
    @Query("select sum(duration) as duration, strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where uid = :uid and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) in (:weekDays) and isDel = :isDel group by day order by stopTime;")
    fun getWeekDurationList(uid: String, weekDays: List<String>, isDel: Int = 0): List<WeekDuration>

    /**
     * 获取用户指定某一月内每一天的时长
     */
    @Query("select sum(duration) as duration ,strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) =:month and uid = :uid group by day order by duration desc")
    fun getDailyDurationsByMonth(uid: String, month: String): List<TrackDurationDay>

    /**
     * 获取用户指定某一年内每个月的时长
     */
    @Query("select sum(duration) as duration ,strftime('%Y-%m',datetime(TrackTimeRecord.startTime,'localtime')) as day from TrackTimeRecord where strftime('%Y',datetime(TrackTimeRecord.startTime,'localtime')) =:year and uid = :uid group by day order by duration desc")
    fun getMonthDurationsByYear(uid: String, year: String): List<TrackDurationDay>

    /**
     * 获取用户按天小时记录
     */
    @Query("select sum(duration) as duration ,strftime('%H',datetime(TrackTimeRecord.startTime,'localtime')) as hour from TrackTimeRecord where strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = :day and uid = :uid group by hour order by duration desc;")
    fun getHourDurationsByDay(uid: String, day: String): List<TrackDurationHour>

    /**
     * 获取该时间范围内的项目列表
     */
    @Query("select sum(duration) as durationTotal, Project.pid as pid ,Project.name as pname,Project.cover as color from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and TrackTimeRecord.stopTime >=:beginTime and TrackTimeRecord.stopTime <=:endTime group by TrackEntry.pid")
    fun getProjectSummariesByTimeRange(uid: String, beginTime: Long, endTime: Long): List<ProjectSummary>

    /**
     * 获取指定天内指定类型的追踪次数
     */
    @Query("select count(id) from TrackTimeRecord where uid = :uid and trackType = :type and strftime('%Y-%m-%d',datetime(TrackTimeRecord.startTime,'localtime')) = :day")
    fun getTotalFocusCountByDay(uid: String, day: String, type: Int = 3): Long

    /**
     * 获取单个追踪项累计完成次数
     */
    @Query("select count(tid) as count from TrackTimeRecord where uid = :uid and tid = :tid and trackType = :type group by tid")
    fun getTaskTrackFocusTimes(tid: String, uid: String, type: Int = 3): Long

    /**
     * 获取day内标题页面每个项目的专注次数
     */
    @Query("select count(TrackTimeRecord.id) as focusCount, Project.pid as pid from TrackTimeRecord left join TrackEntry on TrackTimeRecord.tid = TrackEntry.tid join Project on TrackEntry.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m-%d',datetime(TrackTimeRecord.stopTime/1000,'unixepoch')) = :day and TrackTimeRecord.trackType = :type group by TrackEntry.pid")
    fun getTrackTitlePageFocusSummary(
        uid: String,
        day: String,
        type: Int = 3
    ): List<ProjectSummary>

    /**
     * 获取day内任务页面每个项目的专注次数
     */
    @Query("select count(TrackTimeRecord.id) as focusCount, Project.pid as pid from TrackTimeRecord left join Task on TrackTimeRecord.tid = Task.tid join Project on Task.pid = Project.pid where TrackTimeRecord.uid = :uid and strftime('%Y-%m-%d',datetime(TrackTimeRecord.stopTime/1000,'unixepoch')) = :day and TrackTimeRecord.trackType = :type group by Project.pid")
    fun getTrackTaskPageFocusSummary(
        uid: String,
        day: String,
        type: Int = 3
    ): List<ProjectSummary>
}
