/*
 * Room entity that links a task (tid) to a tag (tagId) for a user, parcelable between screens,
 * with a unique index so each tag attaches to a task at most once.
 */
package com.valdavo.timelist.db.entry

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// Parcelable members are generated from the class annotation
@Entity(indices = arrayOf(Index(value = ["tid", "tagId"], unique = true)))
@Parcelize
class TaskTag(
    @Expose var tid: String, // 任务id
    @Expose var uid: String, // 用户id
    @SerializedName("tag_id") @Expose var tagId: String, // 标签id
    @Expose var sv: Long? = null,
    @PrimaryKey(autoGenerate = true) var id: Long? = null
) : Parcelable {
    // Ignored by Room, so name and color are never stored in the table, and toMap leaves them out
    // too.
    @Ignore
    var name: String? = null

    @Ignore
    var color: String? = null

    // Uses "tag_id" to match the serialized name; the local id is left out.
    fun toMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["tid"] = tid
        map["uid"] = uid
        map["tag_id"] = tagId
        map["sv"] = sv

        return map
    }
}
