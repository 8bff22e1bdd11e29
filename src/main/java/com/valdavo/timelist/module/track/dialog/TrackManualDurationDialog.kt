/*
 * Shows the manual track dialog in duration mode with a cancel label and, when a record detail
 * exists, fills the view model from it.
 */
package com.valdavo.timelist.module.track.dialog

import android.os.Bundle
import android.view.View
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

class TrackManualDurationDialog : TrackManualDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        switchToDurationMode()
        getBinding().cancelBtn.text = "取消"
        // With no detail, setup stops here and the view model is left as it was.
        val recordDetail: TrackTimeRecordDetail = getRecordDetail() ?: return
        getViewModel().updateFromDetail(recordDetail)
    }

}
