/*
 * Room queries of tags for one uid. The bulk insert replaces on conflict, while insertAndReturnId
 * uses Room's default abort and throws on a clash. Lists come newest createTime first.
 */
package app.track.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valdavo.timelist.db.entry.Tag

/**
 * Tag table, keyed by the tag's string id. Implemented by TagDaoImpl.
 */
@Dao
interface TagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tagList: List<Tag>)

    /**
     * A uid or id that matches no row changes nothing.
     */
    @Query("update Tag set dataFlag = :dataFlag where uid = :uid and id = :id")
    fun updateDataFlag(uid: String, id: String, dataFlag: Int)

    @Update
    fun update(tag: Tag)

    /**
     * An empty id list yields no rows.
     */
    @Query("select * from tag where uid=:uid and id in (:tagIds)order by createTime desc")
    fun getByUidAndIds(uid: String, tagIds: List<String>): List<Tag>

    /**
     * Returns the new rowid.
     */
    @Insert
    fun insertAndReturnId(tag: Tag): Long

    /**
     * 查询未同步的标签
     */
    @Query("select * from Tag where uid = :uid and dataFlag <> :dateFlag limit :maxLimit")
    fun getByUidAndDataFlagNot(uid: String, dateFlag: Int = 0, maxLimit: Int = 500): List<Tag>

    @Delete
    fun delete(tag: Tag)

    /**
     * Returns all of the user's tags, whatever their flags.
     */
    @Query("select * from tag where uid=:uid order by createTime desc")
    fun getByUid(uid: String): List<Tag>
}
