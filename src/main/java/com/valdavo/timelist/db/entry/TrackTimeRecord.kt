/*
 * Room entity for one timed session on a task, unique by trackId. addFlag, updateFlag and toDelete
 * stamp sv with the current epoch milliseconds, refresh updateTime and set dataFlag to the pending
 * sync kind (1 add, 3 update, 2 delete). Deletion is soft: the row stays with isDel set to 1.
 * toMap builds the outgoing payload, and the computed properties format fields for display.
 */
package com.valdavo.timelist.db.entry

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.CalendarUtils
import app.util.formatDate
import app.util.formatDateTime
import app.util.parseDate
import app.util.parseDateTime
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * 任务时间轨迹记录
 * Parcelable members are generated from the class annotation
 */
@Entity(indices = arrayOf(Index(value = ["trackId"], unique = true)))
@Parcelize
open class TrackTimeRecord(
    var trackId: String?,
    var uid: String?,
    var tid: String?,
    var duration: Long? = null,  //时长
    var startTime: String? = null, var stopTime: String? = null,  //结束时间
    var updateTime: String? = null,  //更新时间
    var createTime: String? = null, var status: Int? = null,    //0表示未完成， 1表示完成
    var trackType: Int? = null,  //计时方式  1.手动记录, 2.正向计时, 3.倒计时

    //1表示数据本地添加、尚未同步
    // 2表示数据本地删除、尚未同步
    //3表示数据本地修改、尚未同步
    var dataFlag: Int? = 1,
    var isDel: Int? = 0,
    var sv: Long? = 0,
    @PrimaryKey var id: Long? = null
) : Parcelable {

    // createTime and updateTime get the same formatted string, taken from the same Date as sv.
    fun addFlag() {
        this.dataFlag =
            1
        val date = Date()
        this.sv = date.time
        this.createTime = date.formatDateTime()
        this.updateTime = this.createTime
    }

    private fun deleteFlag() {
        this.dataFlag =
            2
    }

    // createTime is left as it was; only sv, updateTime and the flag change.
    fun updateFlag() {
        this.dataFlag =
            3
        val date = Date()
        this.sv = date.time
        this.updateTime = date.formatDateTime()
    }

    // Mutates this object and returns it, so the caller can pass it straight to a save call.
    fun toDelete(): TrackTimeRecord {
        val date = Date()
        this.sv = date.time
        this.updateTime = date.formatDateTime()
        this.isDel = 1
        deleteFlag()
        return this
    }

    // Only trackId is keyed in snake case; id, dataFlag and isDel are not sent.
    fun toMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()

        map["track_id"] = trackId
        map["uid"] = uid
        map["tid"] = tid
        map["duration"] = duration
        map["startTime"] = startTime
        map["stopTime"] = stopTime
        map["updateTime"] = updateTime
        map["createTime"] = createTime
        map["status"] = status
        map["trackType"] = trackType
        map["sv"] = sv

        return map
    }

    companion object {
        const val TYPE_MANUAL = 1
        const val TYPE_COUNT_UP = 2
        const val TYPE_COUNT_DOWN = 3

        const val DONE = 1
        const val UNDONE = 0
    }

    // Null when startTime is null or does not parse.
    val dateText get() = startTime?.let { it.parseDate()?.formatDate() }

    // For example, 45 gives "45秒", 60 or more goes through secondsToMinutes plus "分钟", and null
    // gives "".
    val durationText
        get(): String {
            return duration?.let {
                if (it < 60) "${it}秒"
                else "${CalendarUtils.secondsToMinutes(it)}分钟"
            } ?: ""
        }

    // A null trackType counts as not a countdown.
    val isCountDown
        get() = trackType?.let { it == TYPE_COUNT_DOWN } ?: false

    val typeName
        get():String{
            // A null or unknown type gives an empty label.
            return when(trackType){
                TYPE_MANUAL->"手动记录"
                TYPE_COUNT_UP->"正向计时"
                TYPE_COUNT_DOWN->"番茄钟"
                else->""
            }
        }

}
