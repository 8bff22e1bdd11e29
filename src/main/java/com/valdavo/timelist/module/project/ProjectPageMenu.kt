/*
 * Drop-down popup offering edit, archive and delete actions for a project page. The init block
 * inflates the menu layout and wires each button to call its listener, if one is set, and then
 * close the popup. The listeners are read at click time, so they can be assigned after the popup
 * is constructed.
 */
package com.valdavo.timelist.module.project

import android.content.Context
import android.view.View
import com.valdavo.timelist.R
import popup.BaseDropDownPopup

class ProjectPageMenu(context: Context?) : BaseDropDownPopup(context) {
    private val editButton: View
    private val archiveButton: View
    private val deleteButton: View

    var editListener: OnEditListener? = null
    var archiveListener: OnArchiveListener? = null
    var deleteListener: OnDeleteListener? = null

    init {
        setOutsideTouchable(true)
        val contentView = View.inflate(context, R.layout.tl_page_edit_menu, null)
        setContentView(contentView)

        editButton = contentView.findViewById(R.id.editBtn)
        archiveButton = contentView.findViewById(R.id.archiveBtn)
        deleteButton = contentView.findViewById(R.id.deletePage)

        // The popup is dismissed even when no listener is set, so any tap on a button closes the
        // menu.
        editButton.setOnClickListener {
            editListener?.onClick()
            dismiss()
        }

        archiveButton.setOnClickListener {
            archiveListener?.onClick()
            dismiss()
        }

        deleteButton.setOnClickListener {
            deleteListener?.onClick()
            dismiss()
        }
    }

    fun showAtAnchor(anchor: View) {
        this.showAsDropDown(anchor)
    }

    interface OnEditListener {
        fun onClick()
    }

    interface OnArchiveListener {
        fun onClick()
    }

    interface OnDeleteListener {
        fun onClick()
    }
}
