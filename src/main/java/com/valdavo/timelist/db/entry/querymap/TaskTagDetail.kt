/*
 * Links a task tid and uid to a tag id, with optional tag name, color and sv. It is Parcelable.
 */
package com.valdavo.timelist.db.entry.querymap

import android.os.Parcelable
import com.valdavo.timelist.db.entry.Tag
import kotlinx.parcelize.Parcelize

@Parcelize
class TaskTagDetail(
    var tid: String,
    var uid: String,
    var tagId: String,
    var sv: Long? = null,
    var name: String? = null,
    var color: String? = null,
): Parcelable {

    /**
     * A null name or color becomes an empty string in the Tag, and uid passes through unchanged.
     */
    fun toTag(): Tag {
        return Tag(name ?: "", color ?: "", uid)
    }
}
