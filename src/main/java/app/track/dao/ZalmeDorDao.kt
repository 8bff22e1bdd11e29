/*
 * Declares the Room operations on ZalmeDor rows: inserts, single-row update and delete, a bulk
 * rewrite of sv for a set of cdId values, and lookups that all filter by uid.
 */
package app.track.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valdavo.timelist.db.entry.ZalmeDor

/**
 * ZalmeDor (countdown day) table. Implemented by ZalmeDorDaoImpl.
 */
@Dao
interface ZalmeDorDao {

    @Insert
    fun insertAll(zalmeDorList: List<ZalmeDor>)

    @Query("update ZalmeDor set sv = :sv where cdId in (:ids)")
    fun updateSv(ids: List<String>, sv: String)

    @Update
    fun update(zalmeDor: ZalmeDor)

    @Delete
    fun delete(zalmeDor: ZalmeDor)

    @Query("select * from ZalmeDor where uid = :uid and pid = :pid and id = :id")
    fun findById(uid: String, pid: String, id: Long): ZalmeDor

    /**
     * 查询项目下的倒数日，日期晚的在前
     */
    @Query("select * from ZalmeDor where uid = :uid and pid = :pid order by date desc;")
    fun findByUidAndPid(uid: String, pid: String): List<ZalmeDor>

    @Insert
    fun insert(zalmeDor: ZalmeDor)

    /**
     * Matches on cdId, the same column updateSv uses, not on id as findById does; rows with the
     * latest createTime come first.
     */
    @Query("select * from ZalmeDor where uid=:uid and cdId in (:ids) order by createTime desc")
    fun findByUidAndIds(uid: String, ids: List<String>): List<ZalmeDor>
}
