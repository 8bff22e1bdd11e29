package com.valdavo.timelist.db.entry

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.formatDateTime
import com.google.gson.annotations.SerializedName
import com.valdavo.timelist.utilities.ShortUuid
import marker.TaskActionPopup
import java.util.Date
import java.util.HashMap

@Entity
@TaskActionPopup
class SubTask(
    var tid: String = "",
    @SerializedName("ptid")
    var pTid: String? = "",
    var title: String = "",
    var uid: String = "",
    var date: String = Date().formatDateTime(),
    @SerializedName("order_id")
    var orderId: Int? = 0,
    var state: Int = 0,
    var sv: Long? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
) : Parcelable {

    /**
     * Being transient, it is skipped by Gson, and writeToParcel and toMap leave it out, so an
     * unparceled SubTask has it false.
     */
    @Transient
    var isOrderChanged: Boolean = false

    /**
     * && binds before ||, so tid is regenerated when it is empty or equals taskId, and kept
     * otherwise. For example, tid "" or "a" with taskId "a" gets a new id, while "b" with taskId
     * "a" stays.
     */
    fun updateSelfTid(taskId: String) {
        if (tid.isNotEmpty() && tid == taskId || tid.isEmpty()) {
            tid = ShortUuid.generate()
        }
    }

    /**
     * title is a non-null String, so this is true only for an empty title.
     */
    fun isEmptyData(): Boolean = title.isNullOrEmpty()

    fun isDone(): Boolean = (state == 1)

    fun setDone(state: Boolean) {
        this.state = if (state) 1 else 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tid)
        out.writeString(pTid)
        out.writeString(title)
        out.writeString(uid)
        out.writeString(date)
        // orderId, sv and id each get a 0/1 presence flag before their value, and createFromParcel
        // must read them in this same order.
        if (orderId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(orderId!!)
        }
        out.writeInt(state)
        if (sv == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sv!!)
        }

        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
    }

    class Creator : Parcelable.Creator<SubTask> {
        override fun createFromParcel(`in`: Parcel): SubTask {
            // tid, title, uid and date use !!, so a null in any of those positions makes
            // unparceling throw.
            return SubTask(
                tid = `in`.readString()!!,
                pTid = `in`.readString(),
                title = `in`.readString()!!,
                uid = `in`.readString()!!,
                date = `in`.readString()!!,
                orderId = if (`in`.readInt() == 0) null else `in`.readInt(),
                state = `in`.readInt(),
                sv = if (`in`.readInt() == 0) null else `in`.readLong(),
                id = if (`in`.readInt() == 0) null else `in`.readLong()
            )
        }

        override fun newArray(size: Int): Array<SubTask?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id and isOrderChanged are left out of the map.
     */
    fun toMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["tid"] = tid
        map["ptid"] = pTid
        map["title"] = title
        map["uid"] = uid
        map["date"] = date
        map["order_id"] = orderId
        map["state"] = state
        map["sv"] = sv
        return map
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubTask> = Creator()
    }
}
