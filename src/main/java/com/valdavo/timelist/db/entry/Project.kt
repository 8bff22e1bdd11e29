/*
 * Room entity and parcelable model for a user's project, stored under a local id but identified by
 * uid plus pid, which the unique index, equals and hashCode all rely on. toAdd, toUpdate and
 * toDelete change the sync fields in place and return the same instance. toMap exposes the fields
 * under the snake_case names used by the Gson annotations. A cached inbox project lives in the
 * companion, tied to the current session uid. writeToParcel and Creator must write and read the
 * fields in the same order.
 */
package com.valdavo.timelist.db.entry

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.formatDate
import app.util.formatDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valdavo.timelist.user.UserSession
import marker.TaskActionPopup
import widget.recycler.ItemData
import java.util.Date
import java.util.HashMap

/**
 * The unique (pid, uid) index allows one row per pair, but SQLite treats NULLs as distinct in
 * unique indexes, so several rows with a null pid and the same uid can coexist.
 */
@Entity(indices = [Index(value = ["pid", "uid"], unique = true)])
@TaskActionPopup
class Project(
    @Expose var name: String,
    @Expose var uid: String,
    @Expose var type: Int = NORMAL,
    @Expose var desc: String? = null,
    @Expose @SerializedName("order_id") var orderId: Int = 1,
    @Expose var archived: Int = NO_ARCHIVED,
    @Expose var icon: String? = null,
    @Expose var cover: String? = null,
    @Expose @SerializedName("archived_time") var archivedTime: String? = null,
    @Expose @SerializedName("create_time") var createTime: String? = null,
    @Expose @SerializedName("update_time") var updateTime: String? = null,
    @Expose var sv: Long? = System.currentTimeMillis(),
    @Expose @SerializedName("data_flag") var dataFlag: Int = 1,
    @SerializedName("is_del") var isDel: Int = 0,
    @Expose var pid: String? = null,
    @Expose @SerializedName("parent_id") var parentId: String? = null,
    @PrimaryKey var id: Long? = null
) : Parcelable, ItemData {

    @Transient
    var isSelected = false

    companion object {
        const val NORMAL = 0
        const val TIME_TRACK = 1
        const val COUNT_DOWN_DAY = 2

        const val ARCHIVED = 1
        const val NO_ARCHIVED = 0

        const val PID_EMPTY = "no pid"
        const val PID_INBOX = "inbox"

        /**
         * The inbox is rebuilt whenever the session uid no longer matches the one it was made with.
         */
        private var inboxProject: Project? = null

        /**
         * The session uid is read on every access. Because equality uses only uid and pid, a
         * rebuilt inbox equals the earlier one built for the same user.
         */
        val inbox: Project
            get() {
                val currentUid = UserSession.instance.uid
                return inboxProject?.takeIf { it.uid == currentUid }
                    ?: Project(name = "收集箱", uid = currentUid, pid = PID_INBOX).also { inboxProject = it }
            }

        /**
         * Does the same check as isToday and the member isFilterId, but takes a bare pid; a null
         * pid gives false.
         */
        fun isFilterId(pid: String?): Boolean {
            return "today" == pid
        }

        /**
         * Every placeholder gets pid PID_EMPTY, so all placeholders of one user are equal under
         * equals, and the unique index lets only one of them be stored per uid.
         */
        fun projectInit(): Project = Project(
            name = "",
            uid = UserSession.instance.uid, pid = PID_EMPTY
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Project> = Creator()
    }

    fun isInbox(): Boolean {
        return PID_INBOX == pid
    }

    fun isValid(): Boolean {
        return !isDeleted() && !isArchived()
    }

    /**
     * TextUtils.isEmpty is true for both null and length 0, so this agrees with the check in
     * nameWithEmoji.
     */
    fun hasIcon(): Boolean {
        return !TextUtils.isEmpty(icon)
    }

    /**
     * Example: icon "A" and name "Work" give "A Work"; a null or empty icon yields the bare name.
     */
    val nameWithEmoji: String
        get() = if (icon.isNullOrEmpty()) {
            name
        } else {
            "$icon $name"
        }

    /**
     * Gives an empty string when archivedTime is null; otherwise the stored text is parsed by the
     * Date(String) constructor and reformatted as a date.
     */
    val archivedTimeShow: String
        get() = archivedTime?.let { "归档于" + Date(it).formatDate() } ?: ""

    val firstChar: String
        get() {
            if (name.isEmpty()) return ""
            // Only the first character is uppercased, e.g. "notes" gives "N".
            return name.first().uppercaseChar().toString()
        }

    fun isArchived() = (archived == ARCHIVED)

    fun setArchived(state: Boolean) {
        archived = if (state) ARCHIVED else NO_ARCHIVED
    }

    /**
     * Any isDel value other than 1 counts as not deleted.
     */
    fun isDeleted() = (isDel == 1)

    fun isToday(): Boolean {
        return "today" == pid
    }

    fun isFilterId(): Boolean {
        return pid == "today"
    }

    fun toMap(): Map<String, Any?> {
        val hashMap: MutableMap<String, Any?> = HashMap()
        hashMap["name"] = name
        hashMap["uid"] = uid
        hashMap["type"] = type
        hashMap["desc"] = desc
        hashMap["order_id"] = orderId
        hashMap["archived"] = archived
        hashMap["cover"] = cover
        hashMap["icon"] = icon
        hashMap["archived_time"] = archivedTime
        hashMap["create_time"] = createTime
        hashMap["update_time"] = updateTime
        hashMap["sv"] = sv
        hashMap["data_flag"] = dataFlag
        hashMap["is_del"] = isDel
        hashMap["pid"] = pid
        hashMap["parent_id"] = parentId
        return hashMap
    }

    // dataFlag marks the pending sync action: 1 added, 3 updated, 2 deleted
    fun toAdd(): Project {
        // One Date feeds both sv and the formatted text, so they describe the same instant, and a
        // new record starts with updateTime equal to createTime.
        val now = Date()
        sv = now.time
        dataFlag = 1
        createTime = now.formatDateTime()
        updateTime = createTime
        return this
    }

    /**
     * isDel and createTime are left untouched.
     */
    fun toUpdate(): Project {
        val now = Date()
        sv = now.time
        updateTime = now.formatDateTime()
        dataFlag = 3
        return this
    }

    /**
     * This is a soft delete: the object is kept, and isDel 1 makes isDeleted true and isValid
     * false.
     */
    fun toDelete(): Project {
        val now = Date()
        sv = now.time
        updateTime = now.formatDateTime()
        isDel = 1
        dataFlag = 2
        return this
    }

    /**
     * Project is not a data class, so the copy is built by hand; isSelected is not carried over
     * and resets to false.
     */
    fun copy(): Project {
        return Project(
            name, uid, type, desc, orderId, archived,
            icon, cover, archivedTime, createTime, updateTime,
            sv, dataFlag, isDel, pid, parentId, id
        )
    }

    /**
     * Only displayed fields are compared, so changes to orderId, archived, timestamps or flags do
     * not make two projects differ here.
     */
    fun areContentsTheSame(project: Project) =
        name == project.name && cover == project.cover && desc == project.desc
                && type == project.type && icon == project.icon

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality rests on uid and pid only. Two projects with different names or ids but the same
     * uid and pid are equal, and so are two with a null pid and the same uid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Project
        if (uid != other.uid) return false
        if (pid != other.pid) return false
        return true
    }

    /**
     * Mirrors equals. For example, a null pid contributes 0, which gives 31 * uid.hashCode().
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + (pid?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(uid)
        out.writeInt(type)
        out.writeString(desc)
        out.writeInt(orderId)
        out.writeInt(archived)
        out.writeString(icon)
        out.writeString(cover)
        out.writeString(archivedTime)
        out.writeString(createTime)
        out.writeString(updateTime)
        // A nullable long is written as a 0/1 presence flag, followed by the value only when
        // present; Creator reads the flag at the same position.
        if (sv == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sv!!)
        }
        out.writeInt(dataFlag)
        out.writeInt(isDel)
        out.writeString(pid)
        out.writeString(parentId)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
    }

    class Creator : Parcelable.Creator<Project> {
        override fun createFromParcel(parcel: Parcel): Project {
            // Fields are read in exactly the order writeToParcel wrote them. name and uid use !!,
            // so a null in either position throws a NullPointerException.
            return Project(
                name = parcel.readString()!!,
                uid = parcel.readString()!!,
                type = parcel.readInt(),
                desc = parcel.readString(),
                orderId = parcel.readInt(),
                archived = parcel.readInt(),
                icon = parcel.readString(),
                cover = parcel.readString(),
                archivedTime = parcel.readString(),
                createTime = parcel.readString(),
                updateTime = parcel.readString(),
                sv = if (parcel.readInt() == 0) null else parcel.readLong(),
                dataFlag = parcel.readInt(),
                isDel = parcel.readInt(),
                pid = parcel.readString(),
                parentId = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Project?> = arrayOfNulls(size)
    }
}
