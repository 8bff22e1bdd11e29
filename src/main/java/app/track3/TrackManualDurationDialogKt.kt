/*
 * Extension that passes an existing record detail, project, task and callback to a
 * TrackManualDurationDialog and shows it through the fragment's child fragment manager.
 */
package app.track3

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.track.dialog.TrackManualDurationDialog

fun TrackManualDurationDialog.showTrackManualDurationDialog(
    fragment: Fragment,
    detail: TrackTimeRecordDetail?,
    project: Project? = null,
    task: Task? = null,
    callback: ((TrackTimeRecordDetail) -> Unit)? = null
) {
    setCallback(callback)
    val bundle = Bundle()
    bundle.putParcelable("trackRecordDetail", detail)
    bundle.putParcelable("project", project)
    bundle.putParcelable("task", task)
    // Replaces any arguments the dialog already had. They are set before show, so they are in
    // place when the fragment is attached.
    arguments = bundle
    show(fragment.childFragmentManager, "duration_dialog")
}
