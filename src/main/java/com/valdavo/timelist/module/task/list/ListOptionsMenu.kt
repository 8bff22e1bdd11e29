/*
 * Builds a three-entry popup each time show is called, with two check marks taken from listChecked
 * and swipeChecked. A click hands the opposite of the stored flag to the matching listener. The
 * flags change only through the check and uncheck methods, so the owner must call them to keep the
 * next popup in step.
 */
package com.valdavo.timelist.module.task.list

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/**
 * The older task list's options: the list option (ListSettings), the detail option
 * (SwipeSettings), pinning the project, and the compact, done and delete-done entries.
 */
class ListOptionsMenu(private val context: Context?) {
    interface CompactListener
    interface DoneListener
    interface DeleteDoneListener

    interface DetailListener {
        fun onChanged(enable: Boolean)
    }

    interface SettingListener {
        fun onChanged(isChecked: Boolean)
    }

    interface PinListener {
        fun onClick()
    }

    /**
     * Both flags only set the check marks when the popup is shown, and both start unchecked.
     */
    private var listChecked = false
    private var swipeChecked = false
    private var detailListener: DetailListener? = null
    private var settingListener: SettingListener? = null
    private var pinListener: PinListener? = null

    fun checkListOption() {
        listChecked = true
    }

    fun uncheckListOption() {
        listChecked = false
    }

    fun checkSwipeOption() {
        swipeChecked = true
    }

    fun uncheckSwipeOption() {
        swipeChecked = false
    }

    fun setCompactListener(listener: CompactListener) {}

    fun setDoneListener(listener: DoneListener) {}

    fun setDeleteDoneListener(listener: DeleteDoneListener) {}

    fun setDetailListener(listener: DetailListener) {
        detailListener = listener
    }

    fun setSettingListener(listener: SettingListener) {
        settingListener = listener
    }

    fun setPinListener(listener: PinListener) {
        pinListener = listener
    }

    fun show(anchor: View) {
        // When no context was given here, the anchor's own context is used.
        val popup = PopupMenu(context ?: anchor.context, anchor)
        popup.menu.add(0, ITEM_LIST, 0, "列表刷新").setCheckable(true).isChecked = listChecked
        popup.menu.add(0, ITEM_DETAIL, 1, "显示详情").setCheckable(true).isChecked = swipeChecked
        popup.menu.add(0, ITEM_PIN, 2, "置顶清单")
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                // Passes the new wanted state, for example true when the entry was shown
                // unchecked.
                ITEM_LIST -> settingListener?.onChanged(!listChecked)
                ITEM_DETAIL -> detailListener?.onChanged(!swipeChecked)
                ITEM_PIN -> pinListener?.onClick()
            }
            // Returning true marks every click as handled.
            true
        }
        popup.show()
    }

    private companion object {
        /**
         * These ids only identify entries in the click listener; the order argument passed to add
         * sets their position.
         */
        const val ITEM_LIST = 1
        const val ITEM_DETAIL = 2
        const val ITEM_PIN = 3
    }
}
