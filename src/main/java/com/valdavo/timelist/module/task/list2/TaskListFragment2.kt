/*
 * Shows a task list through a lazily built MVVM delegate and its view model, and reloads tasks
 * whenever something may have changed them. Reloads come from EventBus events for page changes,
 * finished syncs and task list stubs, from the add-task dialog's callbacks, and from an activity
 * result. The fragment registers with the default EventBus in onAttach and unregisters in
 * onDestroy, so its subscriber methods only receive events between those two calls. The toolbar
 * popup menu changes the view model's sort order or the show-done preference and then reloads, and
 * the confirm dialogs pass archive or delete requests to the view model.
 */
package com.valdavo.timelist.module.task.list2

import ui.popup.MenuPopupWindow
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import app.tasklist.loadStateCallback
import app.tasklist.scrollToTopCallback
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.common.ui.TLAlertDialog
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.project.ProjectListDrawerMenu
import com.valdavo.timelist.module.project.event.PageChangeEvent
import com.valdavo.timelist.module.task.add.TaskAddDialog
import com.valdavo.timelist.module.task.archive.TaskArchiveActivity
import com.valdavo.timelist.module.task.list.TaskListStub
import prefs.TaskDonePrefs as TaskShowDoneConfig
import syncevent.SyncDoneEvent
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskListFragment2 : TLBaseFragment(), TaskAddDialog.OnTaskAddedListener {
    /**
     * Built on first access, so the delegate and its view model are not created until a lifecycle
     * call, an event or a menu action first touches them.
     */
    override val delegate: TaskListFragmentMvvmDelegate? by lazy {
        TaskListFragmentMvvmDelegate(this)
    }

    /** Called by an add dialog that the framework recreated without its listener. */
    override fun onTaskAdded() {
        // Passes the delegate's scrollToTopCallback as onLoaded, the same reload that
        // refreshProject uses after switching projects.
        delegate?.fetchTasks(onLoaded = delegate?.scrollToTopCallback())
    }

    fun getDrawerLayout(): DrawerLayout? {
        // The activity is copied into a local val because Kotlin cannot smart-cast the activity
        // getter itself; without that copy, the MainActivity check could not be used for the cast.
        val activity = activity
        return if (activity is MainActivity) {
            activity.drawerLayout
        } else {
            // Null when the fragment is detached or hosted by any activity other than
            // MainActivity.
            null
        }
    }

    fun getProjectListDrawerMenu(): ProjectListDrawerMenu? {
        val activity = activity
        return if (activity is MainActivity) {
            activity.projectListDrawerMenu
        } else {
            null
        }
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChangeEvent(pageChangeEvent: PageChangeEvent) {
        // Only events about the project currently shown reload it: an update shows it anew, a
        // delete or archive shows the inbox. refreshProject ignores a null project.
        if (pageChangeEvent.project?.pid != delegate?.viewModel?.currentProject?.get()?.pid) return
        // Any other event type is ignored, even when its project matches the one shown.
        when (pageChangeEvent.type) {
            PageChangeEvent.Type.UPDATE -> refreshProject(pageChangeEvent.project)
            PageChangeEvent.Type.DELETE, PageChangeEvent.Type.ARCHIVE -> refreshProject(Project.inbox)
            else -> Unit
        }
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskSyncDone(syncDoneEvent: SyncDoneEvent) {
        Logger.tag("dev_tag").d("TLTaskSyncDone loadData")
        // The sync-done, task-list-stub and show-done handlers all call fetchTasks with false
        // rather than with the default arguments.
        delegate?.fetchTasks(false)
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskListStub(taskListStub: TaskListStub) {
        delegate?.fetchTasks(false)
    }

    fun refreshProject(project: Project?) {
        if (project != null) {
            // The project is selected before the fetch so that the reload queries the newly chosen
            // project.
            delegate?.viewModel?.selectProject(project)
            delegate?.fetchTasks(onLoaded = delegate?.scrollToTopCallback())
        }
    }

    fun showAddTaskDialog(project: Project?, onTaskAddCallback: () -> Unit) {
        // The caller's lambda is held only by this anonymous listener; a dialog recreated by the
        // framework falls back to the fragment's own onTaskAdded.
        val taskAddDialog = TaskAddDialog.newInstance(
            project,
            object : TaskAddDialog.OnTaskAddedListener {
                override fun onTaskAdded() {
                    onTaskAddCallback.invoke()
                }
            }
        )
        taskAddDialog.show(childFragmentManager, "add_task")
    }

    fun showArchiveConfirm(project: Project?) {
        // A nullable project is passed straight to archiveProject, and the negative button only
        // closes the dialog.
        TLAlertDialog.Builder(childFragmentManager)
            .setMessage("归档后，清单存放在：清单管理-》已归档列表，归档的清单不再显示在清单侧滑菜单中，但是统计图表中的数据依然会包含归档清单。")
            .setPositiveButton("确定") { _, _ ->
                delegate?.viewModel?.archiveProject(
                    project
                )
            }
            .setNegativeButton("取消") { _, _ -> }
            .show()
    }

    fun showDeleteConfirm(project: Project?) {
        // As with archiving, the project may be null and is passed through unchanged; cancelling
        // does nothing.
        TLAlertDialog.Builder(childFragmentManager)
            .setMessage("确定要删除清单吗？清单中所有任务也会同时被删除！")
            .setPositiveButton("确定") { _, _ ->
                delegate?.viewModel?.deleteProject(
                    project
                )
            }.setNegativeButton("取消") { _, _ -> }
            .show()
    }

    fun showFilterMenu() {
        // Builds a popup with three items: sort, toggle done tasks, and open the archive for the
        // current project.
        val menuPopupWindow = MenuPopupWindow(context)
            .addItem(R.drawable.ic_baseline_filter_list_24, "排序") {
                context?.let {
                    AlertDialog.Builder(it, R.style.TL_AlertDialog)
                        .setTitle("排序")
                        .setSingleChoiceItems(
                            arrayOf("自定义", "时间", "优先级", "标题"),
                            delegate?.viewModel?.pageIndex ?: 0
                        ) { dialog, which: Int ->
                            delegate?.viewModel?.pageIndex = which
                            // The chosen index selects the ordering text: 0 orders by orderId, 2
                            // by priority, 3 by title, and 1 or any other index by start time. For
                            // example, picking index 2 stores pageIndex 2, which also preselects
                            // that option the next time the dialog opens, and sets an order that
                            // begins "priority desc".
                            delegate?.viewModel?.sortOrder =
                                when (which) {
                                    0 -> {
                                        "orderId desc, datetime(startTime) desc, priority desc, title desc"
                                    }
                                    2 -> {
                                        "priority desc, datetime(startTime) desc, title desc"
                                    }
                                    3 -> {
                                        "title desc, datetime(startTime) desc, priority desc"
                                    }
                                    else -> {
                                        "datetime(startTime) desc, priority desc, title desc"
                                    }
                                }
                            // The reload happens before the dialog is dismissed, and the page
                            // loads with the new sortOrder already set.
                            delegate?.viewModel?.loadPage(
                                onMsg = delegate?.loadStateCallback(),
                                onDone = delegate?.scrollToTopCallback())
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { _, _ -> }
                        .show()
                }
            }
            .addItem(
                R.drawable.ic_baseline_done_24,
                if (TaskShowDoneConfig.getShowDone()) getString(R.string.hideDoneText) else getString(R.string.showDoneText)
            ) {
                // Flips the stored preference and keeps autoRefresh equal to its new value, then
                // reloads the tasks.
                if (TaskShowDoneConfig.getShowDone()) {
                    TaskShowDoneConfig.setShowDone(false)
                    delegate?.viewModel?.autoRefresh = false
                } else {
                    TaskShowDoneConfig.setShowDone(true)
                    delegate?.viewModel?.autoRefresh = true
                }
                delegate?.fetchTasks(false)
            }
            .addItem(R.drawable.ic_baseline_dvr_24, "查看归档任务") {
                // The current project may be null if none is selected, and it is passed on as is.
                TaskArchiveActivity.start(
                    context,
                    delegate?.viewModel?.currentProject?.get()
                )
            }
        // The popup is anchored to the toolbar's right title icon and offset 50 pixels left and
        // up.
        menuPopupWindow.showAsDropDown(
            delegate?.dataBinding?.toolbarLayout?.getTitleRightIc(),
            -50,
            -50,
            Gravity.TOP or Gravity.END
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK, whose value is -1, triggers a reload, and that
        // reload uses fetchTasks' default arguments.
        if (200 == requestCode && resultCode == -1) {
            delegate?.fetchTasks()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subscriber methods above receive nothing until this registration runs.
        EventBus.getDefault().register(this) // 注册订阅者
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onAttach; after this call, no further events reach the
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val TASK_LIST_KEY = "task_list"
    }
}
