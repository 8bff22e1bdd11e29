package extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.track.add.TrackDialog
import timer.TrackTimer
import java.util.Date

/**
 * Shows the track dialog for the given day. A manual record goes to onAdd, a record to time live
 * to onStart, one to time as a focus session to onFocus. While the timer runs, the dialog starts
 * from its record (argument "record") and changes to it go to the running timer.
 */
fun TrackDialog.showTrackDialog(
    fragment: Fragment,
    date: Date = Date(),
    onFocus: (TrackTimeRecordDetail) -> Unit,
    onAdd: (TrackTimeRecordDetail) -> Unit,
    onStart: (TrackTimeRecordDetail) -> Unit
): TrackDialog {
    mDate = date
    onTrackManualRecordListener = object : TrackDialog.ManualRecordListener {
        override fun onRecordReady(record: TrackTimeRecordDetail) = onAdd(record)
    }
    onTrackTimerRecordListener = object : TrackDialog.TimerRecordListener {
        override fun onRecordReady(record: TrackTimeRecordDetail) = onStart(record)
    }
    onTrackFocusRecordListener = object : TrackDialog.TimerRecordListener {
        override fun onRecordReady(record: TrackTimeRecordDetail) = onFocus(record)
    }
    onTrackTimeRecordChangeListener = object : TrackDialog.TimeRecordChangeListener {
        override fun onRecordReady(record: TrackTimeRecordDetail) = TrackTimer.getInstance().update(record)
    }
    if (TrackTimer.getInstance().isRunning) arguments = bundleOf("record" to TrackTimer.getInstance().record)
    show(fragment.childFragmentManager, TrackDialog.TAG)
    return this
}
