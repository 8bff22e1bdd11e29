package com.valdavo.timelist.module.track.dialog

/** Picks what a focus session is for (a task, an earlier entry or a typed title); no duration. */
class TrackManualTaskPickDialog : TrackManualDialog() {
    override fun onTitleConfirmed() {
        val record = buildRecord()
        getRecordDetail()?.let {
            record.trackId = it.trackId
            record.uid = it.uid
            record.duration = it.duration
            record.startTime = it.startTime
            record.trackType = it.trackType
            record.timerInfo = it.timerInfo
        }
        deliver(record)
    }
}
