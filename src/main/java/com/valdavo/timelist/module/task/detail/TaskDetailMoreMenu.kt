/*
 * A drop-down popup menu for the task detail screen with five actions: cover, delete, move,
 * archive and priority. The init block inflates the menu layout and wires each button to a
 * handler. Each handler calls the matching listener property if it is set and then dismisses the
 * popup. Callers assign whichever listeners they need and then call showAtAnchor.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import com.valdavo.timelist.R

import popup.BaseDropDownPopup

class TaskDetailMoreMenu(val context: Context?) : BaseDropDownPopup(context), PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Each listener is optional; when it is null, tapping its button only closes the menu.
     */
    var coverListener: OnCoverClickListener? = null
    var deleteListener: OnDeleteClickListener? = null
    var moveListener: OnMoveClickListener? = null
    var archiveListener: OnArchiveClickListener? = null
    var priorityListener: OnPriorityClickListener? = null

    override fun onClick(v: View?) {
    }

    override fun onDismiss() {
    }

    init {
        // contentView must be set before the lookups below, and each of the five ids must exist in
        // this layout.
        contentView = View.inflate(context, R.layout.tl_task_detail_more_menu, null)
        contentView.findViewById<View>(R.id.coverBtn).setOnClickListener { v ->
            handleCoverClick(v)
        }
        contentView.findViewById<View>(R.id.deleteTask).setOnClickListener { v ->
            handleDeleteClick(v)
        }
        contentView.findViewById<View>(R.id.moveTo).setOnClickListener { v ->
            handleMoveClick(v)
        }
        contentView.findViewById<View>(R.id.archiveBtn).setOnClickListener { v ->
            handleArchiveClick(v)
        }
        contentView.findViewById<View>(R.id.priorityBtn).setOnClickListener { v ->
            handlePriorityClick(v)
        }
    }

    private fun handleCoverClick(it: View) {
        if (null != coverListener) {
            // The listener runs before dismiss, so it executes while the popup is still showing.
            coverListener?.onClick()
        }
        dismiss()
    }

    private fun handleDeleteClick(it: View) {
        if (null != deleteListener) {
            deleteListener?.onClick()
        }
        dismiss()
    }

    private fun handleMoveClick(it: View) {
        if (null != moveListener) {
            moveListener?.onClick()
        }
        dismiss()
    }

    private fun handleArchiveClick(it: View) {
        if (null != archiveListener) {
            archiveListener?.onClick()
        }
        dismiss()
    }

    private fun handlePriorityClick(it: View) {
        if (null != priorityListener) {
            priorityListener?.onClick()
        }
        dismiss()
    }

    fun showAtAnchor(anchor: View) {
        // Shows the menu with an offset of -50 on both axes, aligned by TOP and END gravity to the
        // anchor.
        showAsDropDown(anchor, -50, -50, Gravity.TOP or Gravity.END)
    }

    /**
     * These are fun interfaces so the listener properties can be assigned with Kotlin lambdas.
     */
    fun interface OnCoverClickListener {
        fun onClick()
    }

    fun interface OnDeleteClickListener {
        fun onClick()
    }

    fun interface OnMoveClickListener {
        fun onClick()
    }

    fun interface OnArchiveClickListener {
        fun onClick()
    }

    fun interface OnPriorityClickListener {
        fun onClick()
    }

}
