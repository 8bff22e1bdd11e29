/*
 * Room queries of the project table, scoped by uid. Inserts replace on conflict, while @Update and
 * @Delete match rows by primary key. The other calls are SQL filters over uid, pid, id and the
 * archived and isDel flags, with isDel and archived defaulting to 0 where they appear. The sync
 * fields sv and dataFlag are set in bulk over a pid list or for one pid.
 */
package app.track.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valdavo.timelist.db.entry.Project

/**
 * Project table. Implemented by the checked-in ProjectDao_Impl; each query here is the SQL that
 * class runs.
 */
@Dao
interface ProjectDao {

    /**
     * REPLACE means a project clashing with an existing row on a key removes that row before the
     * new one is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProjects(project: List<Project>)

    /**
     * Moves every project of lastUid to newUid, whatever its flags.
     */
    @Query("update Project set uid = :newUid where uid = :lastUid")
    fun updateUid(lastUid: String, newUid: String)

    /**
     * 分页获取dataFlag不等于指定值的项目
     */
    @Query("select * from Project where uid = :uid and Project.dataFlag <> :dateFlag limit :pageSize offset :offset")
    fun findPage(uid: String, dateFlag: Int = 0, pageSize: Int, offset: Int): List<Project>

    /**
     * Each project is matched by primary key; a project with no matching row changes nothing.
     */
    @Update
    fun updateProjects(projects: List<Project>)

    /**
     * Stamps one sv on every listed pid regardless of uid; an empty list matches no row.
     */
    @Query("update Project set sv = :sv where pid in (:pidList)")
    fun updateSvByPids(pidList: List<String>, sv: Long)

    /**
     * Returns null when no row matches; there is no isDel filter, so deleted rows are returned
     * too.
     */
    @Query("select * from Project where uid = :uid and pid =:pid")
    fun findByUidAndPid(uid: String, pid: String): Project?

    @Query("select count(id) from Project where uid = :uid and isDel = :del")
    fun countByUidAndDel(uid: String, del: Int = 0): Long

    /**
     * pageId is compared with the id column, not with pid.
     */
    @Query("select * from Project where id = :pageId and isDel = :isDel;")
    fun findById(pageId: String, isDel: Int = 0): Project?

    @Query("select max(orderId) from Project where uid = :uid and  isDel = :isDel;")
    fun findMaxOrderId(uid: String, isDel: Int = 0): Long

    /**
     * Deletes by primary key only, whatever uid or flags the object holds.
     */
    @Delete
    fun deleteProject(project: Project)

    /**
     * Newest createTime first, compared as stored text; no isDel filter.
     */
    @Query("select * from Project where uid=:uid and pid in (:pidList) order by createTime desc")
    fun findByUidAndPids(uid: String, pidList: List<String>): List<Project>

    /**
     * Like findById for several ids; an empty list yields no rows.
     */
    @Query("select * from Project where id in (:pageId) and  isDel = :isDel;")
    fun findByIds(pageId: List<String>, isDel: Int = 0): List<Project>

    /**
     * 分页查询归档的项目
     */
    @Query("select * from Project where uid=:uid and archived = :archived and  isDel = :isDel order by archivedTime desc limit :limit offset :offset;")
    fun findArchivedPage(uid: String, archived: Int = 1, isDel: Int = 0, limit: Int, offset: Int): List<Project>

    /**
     * With the defaults it returns live, unarchived projects, highest orderId first.
     */
    @Query("select * from Project where uid = :uid and archived =:archived and isDel = :isDel order by orderId desc;")
    fun findByUidAndArchived(uid: String, archived: Int = 0, isDel: Int = 0): List<Project>

    /**
     * Highest orderId whatever the isDel or archived flags; null when the user has no projects.
     */
    @Query("select * from Project where uid = :uid order by orderId desc limit 1")
    fun findLatestByUid(uid: String): Project?

    @Query("select count(*) from Project where uid = :uid")
    fun countByUid(uid: String): Long

    /**
     * Single-row form of updateProjects, matched by primary key.
     */
    @Update
    fun updateProject(project: Project)

    /**
     * Returns the SQLite rowid of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProject(project: Project): Long

    /**
     * A null pid binds NULL, and pid = NULL is never true in SQL, so no row changes.
     */
    @Query("update Project set dataFlag = :dataFlag where uid = :uid and pid = :pid")
    fun updateDataFlag(uid: String, pid: String?, dataFlag: Int)
}
