/*
 * Joins a time record with fields from its entry (title, pid, type) and its parent (pName, pCover)
 * into one Parcelable object. It is filled from a TrackTimeRecord by setTrackRecord and from a
 * TrackEntry by setTrackEntry, and toRecord and toTrackEntry turn it back into those types.
 * trackType codes are 1 manual, 2 count-up and 3 count-down, and syncStatus 1 marks a synced item.
 * toMap, toJson and the Parcel methods each serialize a different set of fields.
 */
package com.valdavo.timelist.db.entry.querymap

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import app.util.CalendarUtils
import app.util.CoverImageLoader
import app.util.formatDate
import app.util.parseDate
import com.google.gson.Gson
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.TrackTimeRecord
import java.util.Date
import timer.TimerManager

class TrackTimeRecordDetail(
    var trackId:String? = null,
    var title:String?= null,
    var uid:String?= null,
    var tid:String?= null,
    var duration:Long?= null,
    var startTime:String?= null,
    var stopTime:String?= null,
    var updateTime:String?= null,
    var createTime:String?= null,
    var status:Int?= null,
    var entryType: String?= null,
    var trackType: Int?= null,
    var sv:Long?= null,
    var pid:String? = null,
    var pName: String? = null,
    var pCover: String? = null,
    var id: Long? = null,
    var syncStatus: Int? = 0
) : Parcelable {
    /**
     * A null entry sets title, pid and entryType to null instead of leaving them unchanged.
     */
    fun setTrackEntry(entry: TrackEntry?) {
        title = entry?.title
        pid = entry?.pid
        entryType = entry?.type
    }

    fun setManual() {
        trackType = 1
    }

    fun setCountUp() {
        trackType = 2
    }

    fun setCountDown() {
        trackType = 3
    }

    /**
     * Copies the record fields but not id, pid or the entry fields, so id keeps its constructor
     * value.
     */
    fun setTrackRecord(record: TrackTimeRecord) {
        trackId = record.trackId
        uid = record.uid
        tid = record.tid
        duration = record.duration
        startTime = record.startTime
        stopTime = record.stopTime
        updateTime = record.updateTime
        createTime = record.createTime
        status = record.status
        trackType = record.trackType
        sv = record.sv
    }

    /**
     * Built once, from the constructor values, when this object is created; later field changes
     * reach it only through toRecord.
     */
    @Ignore
    val record = TrackTimeRecord(trackId, uid, tid, duration, startTime, stopTime,
        updateTime, createTime, status, trackType, sv = sv, id = id)

    /**
     * Returns the same record instance on every call after overwriting its fields; updateTime and
     * createTime are not reassigned, so they keep the values given at construction.
     */
    fun toRecord(): TrackTimeRecord {
        record.trackId = trackId
        record.trackType = trackType
        record.tid = tid
        record.uid = uid
        record.duration = duration
        record.startTime = startTime
        record.stopTime = stopTime
        record.status = status
        record.sv = sv
        record.id = id
        return record
    }

    /**
     * Creates a new entry with both update and create time set to the current formatDate text;
     * isDel, dataFlag and id stay null, so Room generates the id on insert.
     */
    fun toTrackEntry(): TrackEntry {
        val date = Date()
        return TrackEntry(title, uid, pid, tid, entryType,
            date.formatDate(), date.formatDate(), sv = sv)
    }

    fun isSynced() = syncStatus == 1

    fun setSynced() {
        syncStatus = 1
    }

    fun isCountDown() = trackType == 3

    @Ignore
    var timerInfo: TimerManager.TimerInfo? = null

    /**
     * Falls back to the current time when startTime is null or parseDate yields null.
     */
    fun startTimeMillis(): Long {
        val date = startTime?.let { it.parseDate() }
        if (date != null) {
            return date.time
        }
        return System.currentTimeMillis()
    }

    /**
     * Divides by 1000 and treats null as 0; for example, 90500 gives 90.
     */
    fun getShortDuration(): Long {
        return (duration ?: 0L).div(1000)
    }

    fun getItemName(): String {
        return title ?: ""
    }

    /**
     * Reads duration as seconds: 45 gives "45秒", 120 goes through CalendarUtils.secondsToMinutes,
     * and null gives an empty string.
     */
    fun getDurationText(): String {
        val d = duration ?: return ""
        return if (d < 60) {
            "${d}秒"
        } else {
            "${CalendarUtils.secondsToMinutes(d)}分钟"
        }
    }

    /**
     * Every value is a string or null, with numbers passed through toString; pName, pCover, id and
     * syncStatus are left out.
     */
    fun toMap(): HashMap<String, String?> {
        return hashMapOf(
            "uid" to uid,
            "track_id" to trackId,
            "pid" to pid,
            "tid" to tid,
            "title" to title,
            "start_time" to startTime,
            "stop_time" to stopTime,
            "update_time" to updateTime,
            "create_time" to createTime,
            "duration" to duration?.toString(),
            "status" to status?.toString(),
            "track_type" to trackType?.toString(),
            "entry_type" to entryType,
            "sv" to sv?.toString()
        )
    }

    /**
     * The JSON holds only the fields that TrackTimeRecordDetailNet.setRecordDetail copies.
     */
    fun toJson(): String {
        val net = TrackTimeRecordDetailNet().setRecordDetail(this)
        return Gson().toJson(net)
    }

    /**
     * Fields are written in constructor order so createFromParcel can pass them straight back.
     * Each nullable number gets a 0/1 presence int first, and the locals give smart-cast values.
     * timerInfo and record are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackId)
        parcel.writeString(title)
        parcel.writeString(uid)
        parcel.writeString(tid)
        val duration = duration
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        parcel.writeString(startTime)
        parcel.writeString(stopTime)
        parcel.writeString(updateTime)
        parcel.writeString(createTime)
        val status = status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(entryType)
        val trackType = trackType
        if (trackType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackType)
        }
        val sv = sv
        if (sv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sv)
        }
        parcel.writeString(pid)
        parcel.writeString(pName)
        parcel.writeString(pCover)
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val syncStatus = syncStatus
        if (syncStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(syncStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackTimeRecordDetail> {
        /**
         * Each read mirrors a write; a presence int of 0 yields null without reading a value.
         */
        override fun createFromParcel(parcel: Parcel): TrackTimeRecordDetail {
            return TrackTimeRecordDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TrackTimeRecordDetail?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Same rule as TrackEntry.coverColor: a pCover that is a color string is converted, anything else
 * gives white.
 */
val TrackTimeRecordDetail.coverColor: Int
    get() {
        if (CoverImageLoader.isColorString(pCover)) {
            return CoverImageLoader.colorFromString(pCover)
        }
        return Color.WHITE
    }
