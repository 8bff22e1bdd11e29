/*
 * Builds a drop-down menu for the task list from a layout and forwards taps on its entries to
 * optional listener properties. Every tap goes through onClick, which calls the matching listener
 * if one is set and then closes the popup. The detail and done toggles keep their state only in
 * their labels' text: when a label shows the show string, the next tap switches it to the hide
 * string and reports true. Callers set listeners and labels before showAt anchors the popup to a
 * view.
 */
package com.valdavo.timelist.module.task.list

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import theming.ThemeAware
import com.valdavo.timelist.R
import popup.BaseDropDownPopup

/**
 * 任务列表的更多菜单
 */
class TaskListMoreMenu(val context: Context):BaseDropDownPopup(context), ThemeAware, PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Label of the done-tasks toggle; onClick compares its text to decide which way the toggle
     * goes.
     */
    private var doneText: TextView? = null

    /**
     * 隐藏任务详情改变监听器
     */
    var showDetailListener: OnShowDetailListener? = null
    /**
     * Each listener is optional; a tap whose listener is null only closes the menu.
     */
    var sortListener: OnSortListener? = null
    var showDoneListener: OnShowDoneListener? = null
    var seeArchiveListener: OnSeeArchiveListener? = null
    var archiveListener: OnArchiveListener? = null
    var archiveAllListener: OnArchiveAllListener? = null

    /**
     * 隐藏任务详情文本
     */
    private var detailText: TextView? = null

    private var detailButton: View? = null

    private var sortButton: View? = null
    private var favoritesButton: View? = null
    private var exportButton: View? = null
    private var desktopButton: View? = null
    private var archiveButton: View? = null
    private var archiveAllButton: View? = null
    private var showDoneButton: View? = null
    private var seeArchiveButton: View? = null

    /**
     * Each view lookup is stored as nullable, and every listener hookup uses a null-safe call.
     */
    init {
        this.contentView = View.inflate(context, R.layout.tl_task_list_more_menu, null)
        doneText = this.contentView.findViewById(R.id.showTaskDoneText)
        detailButton = this.contentView.findViewById(R.id.showTaskDetailBtn)
        detailText = this.contentView.findViewById(R.id.showTaskDetailText)
        sortButton = this.contentView.findViewById(R.id.sortBtn)
        favoritesButton = this.contentView.findViewById(R.id.addToFavoritesBtn)
        exportButton = this.contentView.findViewById(R.id.exportBtn)
        desktopButton = this.contentView.findViewById(R.id.addToDesktopBtn)
        seeArchiveButton = this.contentView.findViewById(R.id.seeArchiveBtn)
        archiveAllButton = this.contentView.findViewById(R.id.archiveAllBtn)
        archiveButton = this.contentView.findViewById(R.id.archiveBtn)
        showDoneButton = this.contentView.findViewById(R.id.showDoneTaskBtn)

        sortButton?.setOnClickListener(this)
        favoritesButton?.setOnClickListener(this)
        exportButton?.setOnClickListener(this)
        desktopButton?.setOnClickListener(this)
        seeArchiveButton?.setOnClickListener(this)
        archiveAllButton?.setOnClickListener(this)
        archiveButton?.setOnClickListener(this)
        showDoneButton?.setOnClickListener(this)
        detailButton?.setOnClickListener(this)
    }

    /**
     * 设置隐藏详情文本
     */
     fun setDetailTextToHide(){
        // Only changes the label that onClick reads as toggle state; no listener is called.
        detailText?.setText(getString(R.string.hideDetailText))
    }

    fun setDoneTextToHide(){
        doneText?.setText(getString(R.string.hideDoneText))
    }

    override fun reloadTheme() {

    }

    /**
     * The favorites, export and desktop branches are empty, so those taps only dismiss the menu.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.sortBtn -> { sortListener?.onSort()}
            R.id.addToFavoritesBtn -> {}
            R.id.exportBtn -> {}
            R.id.addToDesktopBtn -> {}
            R.id.showTaskDetailBtn -> {
                // Example: if the label reads the show string, it becomes the hide string and the
                // listener gets true; any other text, including the hide string, switches to show
                // and sends false.
                if (detailText?.text.toString() == getString(R.string.showDetailText)) {
                    setDetailTextToHide()
                    showDetailListener?.onShowDetailChanged(true)
                }else{
                    setDetailTextToShow()
                    showDetailListener?.onShowDetailChanged(false)
                }
            }
            R.id.seeArchiveBtn -> {seeArchiveListener?.onSeeArchive()}
            R.id.archiveAllBtn -> {archiveAllListener?.onArchiveAll()}
            R.id.archiveBtn -> {archiveListener?.onArchive()}
            R.id.showDoneTaskBtn -> {
                // Same text-as-state toggle as the detail entry, reporting to showDoneListener.
                if (doneText?.text.toString() == getString(R.string.showDoneText)) {
                    setDoneTextToHide()
                    showDoneListener?.onShowDoneChanged(true)
                }else{
                    setDoneTextToShow()
                    showDoneListener?.onShowDoneChanged(false)
                }
            }
        }
        // Dismisses after every tap, including ids that match no branch.
        this.dismiss()
    }

    /**
     * 设置显示详情文本
     */
    fun setDetailTextToShow(){
        detailText?.setText(getString(R.string.showDetailText))
    }

    fun setDoneTextToShow(){
        doneText?.setText(getString(R.string.showDoneText))
    }

    fun showAt(anchor: View) {
        // Offsets the popup by -50 pixels on each axis from the anchor, with TOP and END gravity.
        this.showAsDropDown(anchor, -50, -50, Gravity.TOP or Gravity.END)
    }
    /**
     * 监听显示
     */
    interface OnShowDetailListener {
        fun onShowDetailChanged(isShow: Boolean)
    }
    interface OnShowDoneListener{
        fun onShowDoneChanged(isShow:Boolean)
    }

    interface OnSortListener  {
        fun onSort()
    }

    interface OnSeeArchiveListener{
        fun onSeeArchive()
    }

    interface OnArchiveListener{
        fun onArchive()
    }

    interface OnArchiveAllListener{
        fun onArchiveAll()
    }
}
