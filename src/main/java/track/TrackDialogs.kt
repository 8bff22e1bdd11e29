package track

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.track.add.TrackDialog

/**
 * Shows the track dialog for a task of a project (the dialog reads them from its arguments).
 */
fun showTrack(dialog: TrackDialog, fragment: Fragment, task: Task?, project: Project?) {
    dialog.arguments = Bundle().apply {
        putParcelable("task", task)
        putParcelable("page", project)
    }
    dialog.show(fragment.childFragmentManager, TrackDialog.TAG)
}

/**
 * Shows the track dialog and hands the record it makes (timed or manual) to onResult.
 */
fun showTrackForResult(
    dialog: TrackDialog, fragment: Fragment, task: Task?, project: Project?,
    onResult: (TrackTimeRecordDetail) -> Unit
) {
    val listener = object : TrackDialog.TimerRecordListener, TrackDialog.ManualRecordListener {
        override fun onRecordReady(record: TrackTimeRecordDetail) = onResult(record)
    }
    dialog.onTrackTimerRecordListener = listener
    dialog.onTrackManualRecordListener = listener
    showTrack(dialog, fragment, task, project)
}
