/*
 * Room entity and Parcelable holding a titled target date as epoch milliseconds, with helpers that
 * format the date for display and a map form that uses snake_case keys and formatted date strings.
 */
package com.valdavo.timelist.db.entry

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.CalendarUtils
import app.util.formatDate
import app.util.formatDateTime
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@Entity
class ZalmeDor (
    var cdId: String,
    var title: String,
    var desc: String? = null,
    var date: Long,
    var uid: String,
    var pid: String,
    var createTime: Long? = null,

    var sv: String? = "",
    var svTimestamp: Long? = null,

    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

) : Parcelable {
    fun getZalmeDor(): String {
        val days = CalendarUtils.daysBetween(Date(date))
        return "$days 天"
    }

    fun getZalmeDorOnly(): String {
        return CalendarUtils.daysBetween(Date(date))
    }

    fun getZalmeDorTitle (): String {
        // A date equal to or before now counts as past.
        return if (Date(date).after(Date())) "$title 还有" else "$title 已经"
    }

    fun getTargetDay(): String {
        return Date(date).formatDate()
    }

    /**
     * Ignores uid, createTime, sv and id, and a null argument yields false because title is
     * non-null.
     */
    fun isSameContent(day: ZalmeDor?): Boolean {
        return title == day?.title && desc == day?.desc && date == day?.date && pid == day?.pid
    }

    /**
     * A null createTime or svTimestamp stays null instead of being formatted.
     */
    fun toMap () : Map<String, Any?> {
        return hashMapOf(
            "cd_id" to cdId,
            "title" to title,
            "desc" to desc,
            "date" to Date(date).formatDateTime(),
            "uid" to uid,
            "pid" to pid,
            "create_time" to createTime?.let { Date(it).formatDateTime() },
            "sv" to sv,
            "sv_timestamp" to svTimestamp?.let { Date(it).formatDateTime() }
        )
    }
}
