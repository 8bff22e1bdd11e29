/*
 * A drop-down popup with a single delete button, whose click is passed to an optional listener.
 * showAt places the popup at the top end of the anchor, shifted by -50 on each axis.
 */
package com.valdavo.timelist.module.track.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import com.valdavo.timelist.R
import popup.BaseDropDownPopup

class MoreMenuPopup(private val context: Context?): BaseDropDownPopup(context) {

    private val deleteButton: View
    var listener: OnDeleteListener? = null

    interface OnDeleteListener {
        fun onDelete()
    }

    init {
        setContentView(View.inflate(context, R.layout.tl_track_time_record_detail_more_menu, null))
        deleteButton = contentView.findViewById(R.id.deleteBtn)
        deleteButton.setOnClickListener { onDeleteClicked(it) }
    }

    private fun onDeleteClicked(view: View) {
        listener?.onDelete()
    }

    fun showAt(anchor: View) {
        showAsDropDown(anchor, -50, -50, Gravity.TOP or Gravity.END)
    }
}
