package timer

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

/**
 * Listener of the live track timer (TrackTimerManager). Every hook defaults to doing nothing, so a
 * screen overrides only the ones it shows.
 */
interface TrackTimerListener {
    fun onTimerStart(recordDetail: TrackTimeRecordDetail) {}
    fun onTrackStarted(recordDetail: TrackTimeRecordDetail) {}
    fun onTimerStart() {}
    fun onTick(millis: Long) {}
    fun onTimerTick(millisUntilFinished: Long) {}
    fun onTimerPause() {}
    fun onFinish() {}
    fun onCancel() {}
    fun onTimerReset() {}
}
