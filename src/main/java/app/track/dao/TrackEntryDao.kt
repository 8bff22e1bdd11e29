package app.track.dao

import androidx.room.OnConflictStrategy
import androidx.room.j_2
import androidx.room.q0_2
import androidx.room.u_2
import b4.f0_2
import b4.m0_2
import com.valdavo.timelist.db.entry.TrackEntry

/**
 * searchTrackEntries and getLatestTrackEntryByTitle order by datetime(updateTime) descending. The
 * first caps results at 50, and the second returns only the newest match, or null when none
 * exists. searchTrackEntries takes a caller-built LIKE pattern, so wildcards must already be in
 * queryText. deleteTrackEntriesNotSv removes the user's entries whose sv differs from the given
 * one. Rows with a null sv survive, because null <> sv is never true in SQL. None of these queries
 * filter on a deletion flag. REPLACE inserts overwrite rows with a conflicting key.
 */
@f0_2
interface TrackEntryDao {

    /**
     * 删除计时项
     */
    @j_2
    fun deleteTrackEntry(trackEntry: TrackEntry)

    /**
     * 更新数据
     */
    @q0_2
    fun updateTrackEntry(trackEntry: TrackEntry)

    /**
     * 持久化或更新对象
     */
    @u_2(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrackEntryReplacing(trackEntry: TrackEntry)

    /**
     * 集合持久化
     */
    @u_2(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrackEntries(trackEntries: List<TrackEntry>)

    /**
     * 指定页面的任务
     */
    @m0_2("select * from TrackEntry where uid =:uid and pid =:pageId order by datetime(updateTime) desc")
    fun listTrackEntriesByPage(uid: String, pageId: String): List<TrackEntry>

    /**
     * 查询最近重复的名称
     */
    @m0_2("select * from TrackEntry where uid =:uid and title like :queryText order by datetime(updateTime) desc limit 50")
    fun searchTrackEntries(uid: String, queryText: String): List<TrackEntry>

    /**
     * 查询最近重复的名称
     */
    @m0_2("select * from TrackEntry where uid = :uid and title = :title order by datetime(updateTime) desc limit 1")
    fun getLatestTrackEntryByTitle(uid: String, title: String): TrackEntry?

    /**
     * 查询重复的名称
     */
    @m0_2("select * from TrackEntry where uid = :uid and title = :title")
    fun getTrackEntryByTitle(uid: String, title: String): TrackEntry?

    /**
     * 统计指定标题、页面的计时项个数
     */
    @m0_2("select count(tid) from TrackEntry where uid = :uid and title = :title and pid = :pid")
    fun countByTitleAndPage(uid: String, title: String, pid: String): Int

    /**
     * 替换用户
     */
    @m0_2("update TrackEntry set uid = :newUid where uid = :lastUid")
    fun replaceUid(newUid: String, lastUid: String)

    /**
     * 删除 sv 不一致的计时项
     */
    @m0_2("delete from TrackEntry where uid = :uid and sv <> :sv")
    fun deleteTrackEntriesNotSv(uid: String, sv: Long)

    /**
     * 查询所有计时项
     */
    @m0_2("select * from TrackTimeRecord where uid = :uid and dataFlag <> :dateFlag;")
    fun listTrackEntriesNotFlag(uid: String, dateFlag: Int = 0): List<TrackEntry>

}
