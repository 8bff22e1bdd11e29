package record

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

/** Receives a time record that a track dialog made. */
interface TrackRecordCallback {
    fun onRecordReady(recordDetail: TrackTimeRecordDetail)
}
