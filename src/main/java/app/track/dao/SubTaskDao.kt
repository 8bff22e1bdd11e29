/*
 * Room queries of subtasks. Inserts replace on conflict, reads and bulk deletes are scoped by uid
 * and the parent tid in pTid, and lists come in ascending orderId.
 */
package app.track.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valdavo.timelist.db.entry.SubTask

/**
 * SubTask table; rows hang under their task by pTid. Implemented by SubTaskDaoImpl.
 */
@Dao
interface SubTaskDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tasks: List<SubTask>)

    @Delete
    fun delete(task: List<SubTask>)

    /**
     * Deletes only those of the ids that belong to uid.
     */
    @Query("delete from SubTask where uid =:uid and id in (:ids)")
    fun deleteByUidAndIds(uid: String, ids: List<Long>)

    /**
     * 查询任务的子任务
     */
    @Query("select * from SubTask where uid = :uid and pTid = :tid order by orderId asc")
    fun getByUidAndPTid(uid: String, tid: String): List<SubTask>

    @Query("delete from SubTask where uid =:uid and pTid = :tid")
    fun deleteByUidAndPTid(uid: String, tid: String)

    /**
     * Orders by orderId alone, so subtasks of different parents interleave in the list.
     */
    @Query("select * from SubTask where uid = :uid and pTid in (:tid) order by orderId asc")
    fun getByUidAndPTids(uid: String, tid: List<String>): List<SubTask>

    /**
     * Matched by primary key.
     */
    @Update
    fun update(subTask: SubTask)
}
