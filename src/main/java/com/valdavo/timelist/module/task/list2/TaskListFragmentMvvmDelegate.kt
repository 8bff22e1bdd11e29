/*
 * Connects the task list screen's views to TaskListViewModel by turning refresh, load-more, item
 * click, reorder, swipe and check events into view-model calls. onViewCreated sets up the toolbar,
 * the project drawer menu, the add button and the list listeners, then makes a first fetchTasks
 * call. fetchTasks asks the view model for the first page or the next one and, by default, also
 * starts a sync. Swipe codes 2 to 5 map to starting a focus timer, a manual duration dialog,
 * completing the task and a confirmed delete. After a reorder, refresh saves only the tasks
 * flagged with isOrderChanged.
 */
package com.valdavo.timelist.module.task.list2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsHelper
import app.databinding.TaskListFragment2Binding
import app.fragment.BaseBindingFragment
import app.tasklist.ProjectListController
import app.tasklist.Refreshable
import app.tasklist.TaskActionListener
import app.tasklist.TaskCheckListener
import app.tasklist.TaskClickListener
import app.tasklist.TaskListViewModel
import app.tasklist.ToolbarController
import app.tasklist.checkedTaskCallback
import app.tasklist.loadStateCallback
import app.tasklist.scrollToTopCallback
import app.tasklist.taskUpdateCallback
import app.track3.showTrackManualDialog
import com.valdavo.timelist.common.ui.TLAlertDialog
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.focus.FocusHelper
import com.valdavo.timelist.module.task.detail.TaskDetailActivity
import com.valdavo.timelist.module.track.dialog.TrackManualDurationDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TaskListFragmentMvvmDelegate(private val listFragment: TaskListFragment2) :
        BaseBindingFragment<TaskListFragment2Binding, TaskListViewModel>(listFragment),
    TaskClickListener, Refreshable, TaskActionListener, TaskCheckListener {

    /**
     * Scoped to the hosting fragment through viewModels(), so the view model outlives this
     * delegate's view.
     */
    override val viewModel: TaskListViewModel by fragment.viewModels()

    /**
     * 顶部标题栏辅助类
     */
    private val toolbarHelper: ToolbarController by lazy {
        // Lazy, so dataBinding is first read in onViewCreated, after the binding exists.
        ToolbarController(dataBinding.toolbarLayout)
    }

    /**
     * 项目列表小助手
     */
    private val taskListHelper: ProjectListController by lazy {
        // Lazy for the same reason: it is first used in onViewCreated, once the drawer menu and
        // view model are available.
        ProjectListController(listFragment.getProjectListDrawerMenu(), listFragment, viewModel)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TaskListFragment2Binding {
        return TaskListFragment2Binding.inflate(inflater, container, false)
    }

    override fun bindViewModel(binding: TaskListFragment2Binding, viewModel: TaskListViewModel) {
        binding.setTaskListViewModel(viewModel)
    }

    private fun confirmDeleteTask(task: Task) {
        // The dialog is shown only while the fragment has a context. The task is deleted only from
        // the positive button.
        fragment.context?.let {
            TLAlertDialog.Builder(fragment.childFragmentManager)
                    .setMessage("确定删除任务？")
                    .setPositiveButton("删除") { di, i -> onDeleteConfirmed(task, di, i) }
                    .setNegativeButton("取消", this::onDeleteCancelled)
                    .show()
        }
    }

    private fun onDeleteConfirmed(task: Task, di: DialogInterface, i: Int) {
        viewModel.deleteTask(task, taskUpdateCallback())
    }

    /**
     * Cancelling leaves the task untouched.
     */
    private fun onDeleteCancelled(di: DialogInterface, i: Int) {

    }

    // 绑定刷新及列表事件监听器
    private fun bindListeners() {
        // Pull-to-refresh and load-more lead to different fetchTasks arguments.
        dataBinding.refreshLayout
                .setOnRefreshListener(this::onRefresh)
        dataBinding.refreshLayout
                .setOnLoadMoreListener(this::onLoadMore)
        dataBinding.taskListView.onTaskItemClickListener = this
        dataBinding.taskListView.onTaskItemMoveListener = this
        dataBinding.taskListView.onTaskSwipeTypeListener = this
        dataBinding.taskListView.onTaskItemCheckedListener = this
    }

    // 下拉刷新
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the first page, syncs, and scrolls to the top once the page has loaded.
        fetchTasks(onLoaded = scrollToTopCallback())
    }

    // 上拉加载更多
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page without a sync and without scrolling.
        fetchTasks(sync = false, loadMore = true)
    }


    // 请求任务列表数据
    fun fetchTasks(
            sync: Boolean = true,
            onLoaded: ((Int) -> Unit)? = null,
            loadMore: Boolean = false
    ) {
        // Only a first-page load turns load-more back on. A load-more request never turns it on.
        if (!loadMore) {
            dataBinding.refreshLayout.setEnableLoadMore(true)
        }
        viewModel.loadPage(loadStateCallback(), onLoaded, loadMore)
        // Example: fetchTasks() loads the first page and syncs, while onLoadMore loads the next
        // page with no sync.
        if (sync) {
            viewModel.syncData()
        }
    }

    // 点击添加任务按钮
    private fun onCreateTaskClick(view: View) {
        // The new task goes to the current project. Afterwards the list reloads from the first
        // page and scrolls to the top.
        listFragment.showAddTaskDialog(viewModel.currentProject.get()) {
            // 新增任务后，滚动到顶部
            fetchTasks(onLoaded = scrollToTopCallback())
        }
    }

    // 侧滑组件的动作回调
    override fun onTaskAction(task: Task?, type: Int) {
        // A null task is ignored, and any code other than 2 to 5 does nothing.
        if (task == null) return
        when (type) {
            // 删除
            5 -> {
                // Only asks for confirmation, but the analytics event is logged whether the user
                // deletes or cancels.
                confirmDeleteTask(task)
                AnalyticsHelper.onEventValue(eventId = "task_list_swipe", value = "delete_task")
            }
            // 完成
            4 -> {
                // Marks the task done through the same path as a checkbox tap, then reports the
                // changed task to the view model.
                viewModel.checkTask(task, true, checkedTaskCallback())
                viewModel.onTaskChanged(task)
                AnalyticsHelper.onEventValue(eventId = "task_list_swipe", value = "done_task")
            }
            // 手动记录时长
            3 -> {
                // The duration entered in the dialog is stored as a track record through the view
                // model.
                TrackManualDurationDialog().showTrackManualDialog(
                        listFragment,
                        viewModel.currentProject.get(),
                        task
                ) { detail -> viewModel.addTrackTimeRecord(detail) }
                AnalyticsHelper.onEventValue(eventId = "task_list_swipe", value = "track_manual")
            }
            // 开始计时
            2 -> {
                FocusHelper.instance.startFocusForTask(listFragment, task, viewModel.currentProject.get())
                AnalyticsHelper.onEventValue(eventId = "task_list_swipe", value = "track_timer")
            }
        }
    }

    // 点击任务，跳转详情页
    override fun onTaskClick(view: View, task: Task?) {
        TaskDetailActivity.start(listFragment, task, viewModel.currentProject.get())
    }

    override fun onCheckChanged(view: View, task: Task?, isChecked: Boolean) {
        viewModel.checkTask(task, isChecked, checkedTaskCallback())
    }

    override fun refresh() {
        // Called as the list's move listener once a drag ends. Example: after one swap, the two
        // swapped tasks are flagged, so only those two are passed to saveTasks. With no adapter,
        // null is passed.
        val adapter = dataBinding.taskListView.taskListAdapter
        val tasks = adapter?.currentList?.filterTo(arrayListOf()) { it.isOrderChanged }
        viewModel.saveTasks(tasks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so that dataBinding exists before the toolbar, listeners and first
        // fetch use it.
        super.onViewCreated(view, savedInstanceState)
        // Shows the view model's messages, such as the saved record's toast.
        listFragment.bindViewModel(viewModel)
        // 沉侵式状态栏，高度适配
        dataBinding.root.setPadding(0, listFragment.statusBarHeight, 0, 0)
        // 给toolbar设置 DrawerLayout 为抽屉
        toolbarHelper.bindDrawerLayout(listFragment.getDrawerLayout())
        toolbarHelper.setOnLeftIconClickListener {
            listFragment.showFilterMenu()
        }
        // 初始化项目列表小助手
        taskListHelper.bindMenuListeners()
        // 为添加按钮绑定事件监听器
        dataBinding.taskAddBtn.setOnClickListener { onCreateTaskClick(it) }
        // 初始化各种事件监听器
        bindListeners()
        // 获取一次任务数据
        fetchTasks()
    }

}
