/*
 * Wraps a ProjectListDrawerMenu. Most setters write the listener straight onto the drawer, items
 * reads the drawer's list on each access, and open, close and refresh are forwarded to it. The
 * interfaces extend the drawer's own, so an object of them can be assigned to the drawer's fields.
 */
package com.valdavo.timelist.module.task.list

import android.view.View
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.ProjectListDrawerMenu
import com.valdavo.timelist.module.project.ProjectListEditItem

/**
 * The older task list's view of the main screen's project drawer (ProjectListDrawerMenu): it sets
 * the drawer's listeners in the older list's terms.
 */
class TaskListDrawerMenu(private val menu: ProjectListDrawerMenu) {

    /**
     * These empty subtypes add no members; they only let this list's code name the drawer's
     * listener types.
     */
    interface PageMoreListener : ProjectListDrawerMenu.PageMoreListener

    interface PageListItemListener : ProjectListDrawerMenu.PageListItemListener

    interface PageListItemMoveListener : ProjectListDrawerMenu.PageListItemMoveListener

    /** Row actions of the older drawer; the main screen's drawer acts through its edit item. */
    interface PageListItemActionListener {
        fun onDeleteClick(anchor: View, data: Project?)
        fun onPinClick(anchor: View, data: Project?)
        fun onEditClick(anchor: View, data: Project?)
    }

    /**
     * Kept only here; nothing in this class hands it to the drawer.
     */
    var pageListItemActionListener: PageListItemActionListener? = null
        private set

    val items: ArrayList<Project>?
        get() = menu.getItems()

    fun setPageMoreListener(listener: PageMoreListener) {
        menu.pageMoreListener = listener
    }

    fun setPageListItemListener(listener: PageListItemListener) {
        menu.pageListItemListener = listener
    }

    fun setPageListItemActionListener(listener: PageListItemActionListener) {
        pageListItemActionListener = listener
    }

    fun setPageListItemMoveListener(listener: PageListItemMoveListener) {
        menu.pageListItemMoveListener = listener
    }

    fun setProjectItemEditClickListener(listener: ProjectListEditItem.PageItemEditClickListener) {
        menu.projectItemEditClickListener = listener
    }

    fun setProjectItemDeleteClickListener(listener: ProjectListEditItem.PageItemDeleteClickListener) {
        menu.projectItemDeleteClickListener = listener
    }

    /**
     * refreshData and onOpen both reload the drawer's pages.
     */
    fun refreshData() = menu.refreshPages()

    fun onOpen() = menu.refreshPages()

    /**
     * Closing the drawer hides its edit item.
     */
    fun onClose() = menu.hideEditItem()
}
