/*
 * Manages TaskTag rows that link a task tid to a tagId for one uid, reading them plain or joined
 * with Tag, and deleting them per task or per chosen tags.
 */
package app.track.dao

import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Query
import com.valdavo.timelist.db.entry.TaskTag
import com.valdavo.timelist.db.entry.querymap.TaskTagDetail

/**
 * getTaskTagDetails uses a left join, so a link whose tagId has no matching Tag row still appears,
 * with null name and color. Both insert methods use REPLACE, so re-inserting a link with an
 * existing key overwrites it instead of failing.
 */
@Dao
interface TaskTagDao {

    /**
     * 查询任务标签
     */
    @Query("select TaskTag.tid,TaskTag.uid,TaskTag.tagId,TaskTag.sv,Tag.name,Tag.color from TaskTag left join Tag on TaskTag.tagId = Tag.id where TaskTag.uid = :uid and TaskTag.tid in (:tid)")
    fun getTaskTagDetails(uid: String, tid: List<String>): List<TaskTagDetail>

    /**
     * 查询任务标签
     */
    @Query("select * from TaskTag where uid = :uid and tid in (:tid)")
    fun getTaskTagsByTids(uid: String, tid: List<String>): List<TaskTag>

    /**
     * 删除任务标签
     */
    @Query("delete from TaskTag where uid =:uid and tid =:tid")
    fun deleteTaskTag(uid: String, tid: String)

    /**
     * 删除任务标签
     */
    @Query("delete from TaskTag where tid = :tid and tagId in (:tagId) and uid=:uid")
    fun deleteTaskTagsByTagIds(tid: String, uid: String, tagId: List<String>)

    /**
     * 插入任务标签
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTaskTag(taskTag: TaskTag)

    /**
     * 插入任务标签集合
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTaskTags(taskTags: List<TaskTag>)

    /**
     * 查询任务标签
     */
    @Query("select * from TaskTag where tid=:tid and uid=:uid")
    fun getTaskTag(tid: String, uid: String): List<TaskTag>
}
