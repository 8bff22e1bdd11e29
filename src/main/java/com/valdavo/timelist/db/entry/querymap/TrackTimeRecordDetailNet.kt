/*
 * Mirrors TrackTimeRecordDetail with snake_case fields and converts it both ways. setRecordDetail
 * copies values in from a detail and returns this, so it can be chained after the constructor.
 * toRecordDetail builds a new detail from these fields.
 */
package com.valdavo.timelist.db.entry.querymap

import timer.TimerManager

class TrackTimeRecordDetailNet(
    var track_id: String? = null,
    var title: String? = null,
    var uid: String? = null,
    var tid: String? = null,
    var duration: Long? = null,
    var start_time: String? = null,
    var stop_time: String? = null,
    var update_time: String? = null,
    var create_time: String? = null,
    var status: Int? = null,
    var entry_type: String? = null,
    var track_type: Int? = null,
    var sv: Long? = 0,
    var pid: String? = null,
    var p_name: String? = null,
    var p_cover: String? = null
    ) {
    /**
     * Overwrites this instance's fields from recordDetail; p_name and p_cover are not copied, so
     * they keep whatever values they already held.
     */
    fun setRecordDetail(recordDetail: TrackTimeRecordDetail): TrackTimeRecordDetailNet {
        track_id = recordDetail.trackId
        title = recordDetail.title
        uid = recordDetail.uid
        tid = recordDetail.tid
        duration = recordDetail.duration
        start_time = recordDetail.startTime
        stop_time = recordDetail.stopTime
        update_time = recordDetail.updateTime
        create_time = recordDetail.createTime
        status = recordDetail.status
        entry_type = recordDetail.entryType
        track_type = recordDetail.trackType
        sv = recordDetail.sv
        pid = recordDetail.pid
        timer_info = recordDetail.timerInfo
        return this
    }

    /**
     * The sixteen values are passed by position, so their order must match TrackTimeRecordDetail's
     * constructor parameters.
     */
    fun toRecordDetail(): TrackTimeRecordDetail {
        val r = TrackTimeRecordDetail(
            track_id, title, uid, tid, duration, start_time,
            stop_time, update_time, create_time, status, entry_type, track_type, sv,
            pid, p_name, p_cover
        )
        // timer_info is not among the constructor arguments, so it is assigned after construction.
        r.timerInfo = timer_info
        return r
    }

    /**
     * Declared in the body rather than the constructor, so every new instance starts with null
     * here until setRecordDetail or a direct assignment fills it.
     */
    var timer_info: TimerManager.TimerInfo? = null
}
