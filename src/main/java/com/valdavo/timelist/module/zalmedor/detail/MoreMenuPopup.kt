/*
 * A drop-down popup with edit and delete buttons. Each button click is forwarded to whichever
 * listener is assigned at that moment, so listeners can be set after construction. The popup never
 * dismisses itself, so callers must dismiss it from their listeners.
 */
package com.valdavo.timelist.module.zalmedor.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import com.valdavo.timelist.R
import popup.BaseDropDownPopup

class MoreMenuPopup(private val context: Context?) : BaseDropDownPopup(context) {
    private val editButton: View
    private val deleteButton: View
    var editListener: EditListener? = null
    var deleteListener: DeleteListener? = null

    init {
        contentView = View.inflate(context, R.layout.tl_count_down_day_detail_more_menu, null)
        editButton = contentView.findViewById(R.id.editBtn)
        deleteButton = contentView.findViewById(R.id.deleteBtn)
        // Listeners are read at click time, so a click on either button does nothing while its
        // listener is null.
        editButton.setOnClickListener { editListener?.onEditClick() }
        deleteButton.setOnClickListener { deleteListener?.onDeleteClick() }

    }

    fun showAt(anchor: View) {
        showAsDropDown(
            anchor,
            -50,
            -50,
            Gravity.TOP or Gravity.END
        )
    }

    interface EditListener {
        fun onEditClick()
    }

    interface DeleteListener {
        fun onDeleteClick()
    }


}
