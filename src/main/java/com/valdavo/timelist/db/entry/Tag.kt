/*
 * Room-stored tag with a name and a hex color string, also Parcelable. update copies the editable
 * fields from another tag and stamps a new sync version and update time, and toMap gives
 * snake_case keys. Equality and hashing use only id, and the three @Ignore flags are UI state that
 * is neither stored by Room nor written to the Parcel.
 */
package com.valdavo.timelist.db.entry

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import androidx.room.Ignore

import app.util.formatDateTime

import java.util.Date
import java.util.HashMap

/**
 * 标签
 */
@Entity
class Tag(
    var name: String,
    var color: String = "#00000000",
    var uid: String = "",
    var updateTime: String? = null,
    var createTime: String? = null,
    var sv: Long? = null,
    var dataFlag: Int = 1,
    var isDel: Int = 0,
    @PrimaryKey var id: String = ""
) : Parcelable {
    @Ignore
    var isChecked: Boolean = false

    @Ignore
    var isDone: Boolean = false

    @Ignore
    var isEditing: Boolean = false

    /**
     * dataFlag is left out, and sv and the time strings may go into the map as null.
     */
    fun toMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["id"] = this.id
        map["uid"] = this.uid
        map["name"] = this.name
        map["color"] = this.color
        map["update_time"] = this.updateTime
        map["create_time"] = this.createTime
        map["is_del"] = this.isDel
        map["sv"] = this.sv
        return map
    }

    /**
     * Only name and color come from the argument; id, uid, flags and createTime stay as they are,
     * and sv becomes the current epoch milliseconds.
     */
    fun update(it: Tag) {
        this.name = it.name
        this.color = it.color
        val date = Date()
        this.sv = date.time
        this.updateTime = date.formatDateTime()
    }

    fun colorInt(): Int {
        // Color.parseColor throws IllegalArgumentException when color is not a format it accepts,
        // such as #RRGGBB or #AARRGGBB.
        return Color.parseColor(color)
    }

    /**
     * Tags with the same id are equal whatever their names or colors; hashCode uses that id too,
     * so sets and maps agree.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Tag) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int = 0

    /**
     * The write order must match the argument order read in createFromParcel; sv gets a 0/1
     * presence int first because writeLong cannot carry null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(uid)
        parcel.writeString(updateTime)
        parcel.writeString(createTime)
        if (sv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sv!!)
        }
        parcel.writeInt(dataFlag)
        parcel.writeInt(isDel)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
