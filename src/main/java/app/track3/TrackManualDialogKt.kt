/*
 * Extension that hands a project, task and result callback to a TrackManualDialog and shows it as
 * a child dialog of the given fragment.
 */
package app.track3

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.track.dialog.TrackManualDialog

fun TrackManualDialog.showTrackManualDialog(
    fragment: Fragment,
    project: Project? = null,
    task: Task? = null,
    callback: ((TrackTimeRecordDetail) -> Unit)? = null
): TrackManualDialog {
    setCallback(callback)
    val bundle = Bundle()
    // A null project or task is still stored under its key.
    bundle.putParcelable("project", project)
    bundle.putParcelable("task", task)
    arguments = bundle
    show(fragment.childFragmentManager, "manual_dialog")
    // Returns the same dialog so the caller can keep a reference to it.
    return this
}
