/*
 * Reads and writes the Task table through Room, with almost every query scoped to one user by uid
 * and most also to one page by pid. Deletion in reads is soft: isDel defaults to 0 so live rows
 * are returned, and listTasksByDel reads rows marked 1, while deleteTask, deleteTasks and
 * deleteByPage remove rows outright. Month and year filters convert startTime to local time and
 * compare it as text via strftime, so month strings must be four-digit year, hyphen, two-digit
 * month, the same form selectMonthsByPage groups by. The sv and dataFlag columns are rewritten in
 * bulk by tid or filtered on by the methods named after them.
 */
package app.track.dao

import androidx.room.OnConflictStrategy
import androidx.room.Delete
import androidx.room.Update
import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Query
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TaskCount
import com.valdavo.timelist.db.entry.querymap.TaskMonth
import com.valdavo.timelist.db.entry.querymap.TaskYear
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Paged reads apply limit and offset after the stated ordering: limit 50 with offset 100 returns
 * rows 101 to 150, and an offset past the end returns an empty list. LIKE searches match queryText
 * exactly as given, so a substring match needs wildcards, for example %plan%. getTasksByOrderRange
 * treats fromPosition as the upper and toPosition as the lower orderId bound, so 10 and 4 returns
 * orderIds 10 down to 4, and swapping them returns nothing. insertTasksReplacing overwrites a row
 * with the same primary key, whereas insertTask uses Room's default ABORT and fails on that
 * conflict.
 */
@Dao
interface TaskDao {

    /**
     * 统计指定用户的已完成、未完成的任务个数
     */
    @Query("select count(id) from Task where uid = :uid and state = :state and isDel = :del")
    fun countByState(uid: String, state: Int, del: Int = 0): Long

    /**
     * 统计指定用户指定页面的已完成、未完成的任务个数
     */
    @Query("select count(id) from Task where uid = :uid and pid = :pageId and state = :state and isDel = :del")
    fun countByStateAndPage(uid: String, pageId: String, state: Int, del: Int = 0): Long

    /**
     * Counts a page's tasks whatever their state, unlike countByStateAndPage, which also requires
     * state = :state. del defaults to 0 to count live tasks, and passing 1 counts the soft-deleted
     * ones instead; rows with the same pageId under another uid are never included.
     */
    @Query("select count(id) from Task where uid = :uid and pid = :pageId and isDel = :del")
    fun countByPage(uid: String, pageId: String, del: Int = 0): Long

    /**
     * 统计指定月、用户、页面的的任务个数
     */
    @Query("select count(id) from Task where strftime('%Y-%m',datetime(startTime,'localtime')) = :month and uid = :uid and pid = :pageId and state = :state and isDel = :del")
    fun countByMonthStateAndPage(
        month: String,
        uid: String,
        pageId: String,
        state: Int,
        del: Int = 0
    ): Long

    /**
     * 统计指定月、用户、页面的的任务个数
     */
    @Query("select count(id) from Task where strftime('%Y-%m',datetime(startTime,'localtime')) = :month and uid = :uid and pid = :pageId and isDel = :del")
    fun countByMonthAndPage(month: String, uid: String, pageId: String, del: Int = 0): Long

    /**
     * 统计指定年、用户、页面的的任务个数
     */
    @Query("select count(id) from Task where strftime('%Y',datetime(startTime,'localtime')) = :year and uid = :uid and pid = :pageId and state = :state and isDel = :del")
    fun countByYearStateAndPage(
        year: String,
        uid: String,
        pageId: String,
        state: Int,
        del: Int = 0
    ): Long

    /**
     * 统计指定年、用户、页面的的任务个数
     */
    @Query("select count(id) from Task where strftime('%Y',datetime(startTime,'localtime')) = :year and uid = :uid and pid = :pageId and isDel = :del")
    fun countByYearAndPage(year: String, uid: String, pageId: String, del: Int = 0): Long

    /**
     * 统计指定用户的所有任务个数
     */
    @Query("select count(id) from Task where uid = :uid and isDel = :del")
    fun countByUid(uid: String, del: Int = 0): Long

    /**
     * 根据任务 id 查询任务信息
     */
    @Query("select * from Task where tid = :tid and uid = :uid and isDel = :del")
    fun findTaskByTid(tid: String, uid: String, del: Int = 0): Task?

    /**
     * 根据任务 tIds 查询任务信息
     */
    @Query("select * from Task where uid = :uid and tid in (:tIds) and isDel = :del")
    fun findTasksByTidList(tIds: List<String>, uid: String, del: Int = 0): List<Task>

    /**
     * 删除任务
     */
    @Delete
    fun deleteTask(task: Task)

    /**
     * 创建任务
     */
    @Insert
    fun insertTask(task: Task)

    /**
     * 修改任务
     */
    @Update
    fun updateTasks(tasks: List<Task>)

    /**
     * 修改任务
     */
    @Update
    fun updateTask(task: Task)

    /**
     * 查询所有已完成、完成中的任务
     */
    @Query("select * from Task where uid=:uid and pid = :pageId and state=:state and isDel = :del order by updateTime desc")
    fun queryTasksByStateAndPage(uid: String, pageId: String, state: Int = 0, del: Int = 0): List<Task>

    /**
     * 查询已删除的任务，最近删除的在前
     */
    @Query("select * from Task where uid = :uid and isDel = :del order by datetime(updateTime) desc")
    fun listTasksByDel(uid: String, del: Int = 1): List<Task>

    /**
     * 查询所有已完成、完成中的任务
     */
    @Query("select * from Task where uid =:uid and state=:state and isDel = :del and strftime('%Y-%m-%d',datetime(startTime,'localtime')) = :day order by updateTime desc")
    fun listTasksByDay(uid: String, state: Int, day: String, del: Int = 0): List<Task>

    /**
     * 查询任务条目
     */
    @Query("select * from Task where uid = :uid and state = :state and pid = :pageId and archived =:archived and isDel = :del order by datetime(updateTime) desc, :order desc limit :limit offset :offset ")
    fun queryTaskItems(
        uid: String,
        state: Int,
        pageId: String,
        order: String = "date",
        archived: Int = 0,
        del: Int = 0,
        limit: Int,
        offset: Int
    ): List<Task>

    /**
     * 查询所有条目
     */
    @Query("select * from Task where uid = :uid and pid = :pageId and archived =:archived and isDel = :del order by state asc, datetime(startTime) desc, :order desc limit :limit offset :offset ")
    fun queryTasksByPage(
        uid: String,
        pageId: String,
        order: String = "date",
        archived: Int = 0,
        del: Int = 0,
        limit: Int,
        offset: Int
    ): List<Task>

    /**
     * 查询指定时间下的任务列表
     */
    @Query("select * from Task where strftime('%Y-%m',datetime(startTime,'localtime')) = :month and pid = :pageId and uid = :uid and isDel = :del")
    fun listTasksByMonth(month: String, pageId: String, uid: String, del: Int = 0): List<Task>

    /**
     * 查询指定年份下的任务列表
     */
    @Query("select * from Task where strftime('%Y',datetime(startTime,'localtime')) = :year and pid = :pageId and uid = :uid and isDel = :del")
    fun listTasksByYear(year: String, pageId: String, uid: String, del: Int = 0): List<Task>

    /**
     * 清空指定页面下的所有任务
     */
    @Query("delete from task where pid = :pageId and uid = :uid")
    fun deleteByPage(pageId: String, uid: String)

    /**
     * 按月查询时间块
     */
    @Query("select strftime('%Y-%m',datetime(startTime,'localtime')) as month from Task where pid = :pageId and uid=:uid and isDel = :del group by month order by month desc")
    fun selectMonthsByPage(pageId: String, uid: String, del: Int = 0): List<TaskMonth>

    /**
     * 按年查询时间块
     */
    @Query("select strftime('%Y',datetime(startTime,'localtime')) as year from Task where pid = :pageId and uid=:uid and isDel = :del group by year order by year desc")
    fun selectYearsByPage(pageId: String, uid: String, del: Int = 0): List<TaskYear>

    /**
     * 按页面统计各状态的任务数量
     */
    @Query("select count(id) as count, pid, state from Task where uid = :uid and state = :state and isDel = :del group by pid")
    fun countGroupByPageAndState(uid: String, state: Int, del: Int = 0): List<TaskCount>

    /**
     * 按页面统计各状态的任务数量
     */
    @Query("select count(id) as count, pid, state from Task where uid = :uid and isDel = :del group by pid")
    fun countGroupByPage(uid: String, del: Int = 0): List<TaskCount>

    /**
     * 根据 sv 获取任务
     */
    @Query("select * from Task where uid=:uid and sv=:sv and isDel = :del")
    fun getTasksBySv(uid: String, sv: Long, del: Int = 0): List<Task>

    /**
     * 查询任务
     */
    @androidx.room.RawQuery
    fun queryTasksRaw(query: SupportSQLiteQuery): List<Task>

    /**
     * 重新插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasksReplacing(tasks: List<Task>)

    /**
     * 删除任务
     */
    @Delete
    fun deleteTasks(tasks: List<Task>)

    /**
     * 查找任务
     */
    @Query("select * from Task where uid=:uid and tid in (:tidList) order by createTime desc")
    fun findTasksByTidsOrdered(uid: String, tidList: List<String>): List<Task>

    /**
     * 查找任务
     */
    @Query("select * from Task where uid = :uid and isDel = :del and tid in(:tids)")
    fun findTasksByTids(uid: String, tids: List<String>, del: Int = 0): List<Task>

    /**
     * 修改sv
     */
    @Query("update Task set sv = :sv where tid in (:tidList)")
    fun updateSvByTids(tidList: List<String>, sv: Long)

    /**
     * 修改 dataFlag
     */
    @Query("update Task set dataFlag = :dataFlag where uid = :uid and tid = :tid")
    fun updateDataFlag(uid: String, tid: String, dataFlag: Int)

    /**
     * 修改 dataFlag
     */
    @Query("update Task set dataFlag = :dateFlag ,sv = :sv where uid = :uid and tid = :tid")
    fun updateDataFlagAndSv(uid: String, tid: String, sv: Long, dateFlag: Int)

    /**
     * 查询排序号范围内的指定用户的任务
     */
    @Query("select * from Task where uid=:uid and orderId <= :fromPosition and orderId >= :toPosition order by orderId desc")
    fun getTasksByOrderRange(uid: String, fromPosition: Long, toPosition: Long): List<Task>

    /**
     * 查询最大的排序号
     */
    @Query("select max(orderId) from Task where uid = :uid")
    fun maxOrderId(uid: String): Long

    /**
     * 分页查询归档的任务
     */
    @Query("select * from Task where uid=:uid and pid = :pid and archived = :archived and isDel = :del order by archivedTime desc limit :limit offset :offset;")
    fun queryArchivedTasks(
        uid: String,
        pid: String,
        archived: Int = 1, del: Int = 0, limit: Int = 50, offset: Int = 0
    ): List<Task>

    /**
     * 模糊查询标题
     */
    @Query("select * from Task where uid =:uid and pid=:pageId and state = :state and title like :queryText order by updateTime desc")
    fun searchTasksByTitle(
        uid: String,
        pageId: String,
        queryText: String,
        state: Int = 0
    ): List<Task>

    /**
     * 替换用户
     */
    @Query("update task set uid = :newUid where uid = :lastUid")
    fun replaceUid(lastUid: String, newUid: String)

    /**
     * 分批查询任务
     */
    @Query("select * from Task where uid = :uid and dataFlag <> :dateFlag limit :pageSize offset :offset")
    fun getTasksPageByDataFlag(uid: String, dateFlag: Int = 0, pageSize: Int, offset: Int): List<Task>


}
