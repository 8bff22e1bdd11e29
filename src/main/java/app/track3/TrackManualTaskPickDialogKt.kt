/*
 * Extension that passes a record detail, project and result callback to a
 * TrackManualTaskPickDialog and shows it as a child dialog of the fragment.
 */
package app.track3

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.track.dialog.TrackManualTaskPickDialog

fun TrackManualTaskPickDialog.showTrackManualTaskPickDialog(
    fragment: Fragment,
    detail: TrackTimeRecordDetail? = null,
    project: Project? = null,
    callback: ((TrackTimeRecordDetail) -> Unit)? = null
) {
    // The callback is set directly on the dialog instance, not put in the arguments bundle.
    setCallback(callback)
    val bundle = Bundle()
    bundle.putParcelable("project", project)
    bundle.putParcelable("trackRecordDetail", detail)
    arguments = bundle
    show(fragment.childFragmentManager, "duration_dialog")
}
