/*
 * Stores TrackEntry rows per uid and looks them up by page, by exact title or by a LIKE pattern,
 * newest updateTime first. Rows are written with REPLACE inserts or updates, moved between users
 * by replaceUid, and pruned by sv.
 */
package app.track.dao

import androidx.room.OnConflictStrategy
import androidx.room.Delete
import androidx.room.Update
import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Query
import com.valdavo.timelist.db.entry.TrackEntry

/**
 * searchTrackEntries uses queryText as the whole LIKE pattern and returns at most 50 rows.
 * getLatestTrackEntryByTitle picks the newest of duplicate titles, while getTrackEntryByTitle has
 * no ordering, so which duplicate it returns is not fixed by the query. Note replaceUid here takes
 * newUid first, the reverse of the TaskDao method. deleteTrackEntriesNotSv with sv 7 keeps only
 * that user's rows whose sv is 7.
 */
@Dao
interface TrackEntryDao {

    /**
     * 删除计时项
     */
    @Delete
    fun deleteTrackEntry(trackEntry: TrackEntry)

    /**
     * 更新数据
     */
    @Update
    fun updateTrackEntry(trackEntry: TrackEntry)

    /**
     * 持久化或更新对象
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrackEntryReplacing(trackEntry: TrackEntry)

    /**
     * 集合持久化
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrackEntries(trackEntries: List<TrackEntry>)

    /**
     * 指定页面的任务
     */
    @Query("select * from TrackEntry where uid =:uid and pid =:pageId order by datetime(updateTime) desc")
    fun listTrackEntriesByPage(uid: String, pageId: String): List<TrackEntry>

    /**
     * 查询最近重复的名称
     */
    @Query("select * from TrackEntry where uid =:uid and title like :queryText order by datetime(updateTime) desc limit 50")
    fun searchTrackEntries(uid: String, queryText: String): List<TrackEntry>

    /**
     * 查询最近重复的名称
     */
    @Query("select * from TrackEntry where uid = :uid and title = :title order by datetime(updateTime) desc limit 1")
    fun getLatestTrackEntryByTitle(uid: String, title: String): TrackEntry?

    /**
     * 查询重复的名称
     */
    @Query("select * from TrackEntry where uid = :uid and title = :title")
    fun getTrackEntryByTitle(uid: String, title: String): TrackEntry?

    /**
     * 统计指定标题、页面的计时项个数
     */
    @Query("select count(tid) from TrackEntry where uid = :uid and title = :title and pid = :pid")
    fun countByTitleAndPage(uid: String, title: String, pid: String): Int

    /**
     * 替换用户
     */
    @Query("update TrackEntry set uid = :newUid where uid = :lastUid")
    fun replaceUid(newUid: String, lastUid: String)

    /**
     * 删除 sv 不一致的计时项
     */
    @Query("delete from TrackEntry where uid = :uid and sv <> :sv")
    fun deleteTrackEntriesNotSv(uid: String, sv: Long)

    /**
     * 查询所有计时项
     */
    @Query("select * from TrackEntry where uid = :uid and dataFlag <> :dateFlag;")
    fun listTrackEntriesNotFlag(uid: String, dateFlag: Int = 0): List<TrackEntry>

}
