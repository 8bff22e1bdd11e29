/*
 * Shows the tasks of the currently selected project and turns user actions on them into calls on
 * TaskListViewModel. The view model drives the screen through LiveData streams observed in
 * onActivityCreated: load status, the task list, single task or project changes, tag edit requests
 * and scroll requests. Item, swipe, drawer and menu callbacks flow back into view-model calls,
 * usually followed by refreshTasks. EventBus events and the onResume and onPageShow hooks share a
 * refresh-pending flag, so a reload requested while the page is hidden runs once it is shown
 * again. The drawer and drawer menu are looked up from the host MainActivity on each access, and
 * EventBus and timer registrations are undone in onDestroy.
 */
package com.valdavo.timelist.module.task.list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.zalmedor.detail.ZalmeDorDetailActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.project.ProjectEditActivity
import com.valdavo.timelist.module.project.ProjectListEditItem
import com.valdavo.timelist.module.project.event.PageChangeEvent
import com.valdavo.timelist.module.task.add.TaskAddDialog
import com.valdavo.timelist.module.task.detail.TaskDetailActivity
import com.valdavo.timelist.module.task.list.widget.TaskListDetailItem
import com.valdavo.timelist.module.task.list.widget.TaskListSimpleItem
import com.valdavo.timelist.module.task.tag.TagAddQuickDialog
import com.valdavo.timelist.module.track.add.TrackDialog
import com.valdavo.timelist.common.ui.TLToolBarLayout
import databinding.TaskListBinding
import dialog.ConfirmDialog
import event.RefreshEvent
import listener.ListOptions
import listener.TaskChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.ProjectPopupMenu
import record.TrackRecordCallback
import settings.ListSettings
import settings.SwipeSettings
import timer.TrackTimerListener
import timer.TrackTimerManager
import track.showTrack
import track.showTrackForResult

// 任务清单主界面 Fragment。
class TaskListFragment :
    TLBaseFragment(),
    TaskAddDialog.OnTaskAddedListener,
    TaskListSimpleItem.Listener,
    TaskListDetailItem.Listener,
    PopupMenu.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    TaskSwipeHelper.TaskListItemActionListener,
    TrackTimerListener,
    ListOptions.ListOptionsListener,
    TrackRecordCallback,
    TaskChangeListener {

    /**
     * Static accessors give callers that hold only a fragment reference its private viewModel and
     * binding, plus project delete and edit actions.
     */
    companion object {
        const val TAG = "task_list"

        fun viewModelOf(fragment: TaskListFragment): TaskListViewModel = fragment.viewModel

        /**
         * binding is lateinit, so calling this before onCreateView has run throws
         * UninitializedPropertyAccessException.
         */
        fun bindingOf(fragment: TaskListFragment): TaskListBinding = fragment.binding

        fun deleteProject(fragment: TaskListFragment, project: Project?) = fragment.viewModel.deleteProject(project)

        fun editProject(fragment: TaskListFragment, project: Project?) = ProjectEditActivity.start(fragment, project)
    }

    private lateinit var binding: TaskListBinding
    /**
     * Scoped to this fragment and created lazily on first access, so the same view model survives
     * configuration changes.
     */
    private val viewModel: TaskListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = TaskListBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again when it is recreated, without piling up duplicates.
        viewModel.loadStatus.observe(viewLifecycleOwner, Observer {
            onLoadStatusChanged(it)
        })
        viewModel.projectListUpdate.observe(viewLifecycleOwner, Observer {
            drawerMenu?.refreshData()
        })
        viewModel.projectChanged.observe(viewLifecycleOwner, Observer {
            showProject(it)
        })
        viewModel.taskChanged.observe(viewLifecycleOwner, Observer {
            updateTask(it)
        })
        viewModel.taskList.observe(viewLifecycleOwner, Observer {
            binding.taskListView.submitItems(it)
        })
        // The request carries the task and its current tags. The task is captured before the
        // dialog opens so the result is applied to that task. A null selection leaves its tags
        // unchanged.
        viewModel.tagEditRequest.observe(viewLifecycleOwner, Observer {
            val task = it.task
            val dialog = TagAddQuickDialog.newInstance(it.tags)
            dialog.setOnDismissListener { }
            dialog.listener = object : TagAddQuickDialog.TagsSelectedListener {
                override fun onTagsSelected(tags: ArrayList<Tag>?) {
                    if (tags != null) {
                        viewModel.updateTaskTags(task, tags)
                    }
                }
            }
            dialog.show(childFragmentManager, "tag_add")
        })
        // post defers the scroll until after the list has handled the items just submitted, so
        // position 0 refers to the new content.
        viewModel.scrollTop.observe(viewLifecycleOwner, Observer {
            binding.taskListView.post {
                binding.taskListView.scrollToPosition(0)
            }
        })

        // The first load scrolls to the top and also syncs because isSync defaults to true. The
        // timer listener added here is removed in onDestroy.
        refreshTasks(scrollToTop = true)
        TrackTimerManager.instance.addListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Only that result for request code 200 triggers a reload, which
        // includes a sync.
        if (200 == requestCode && resultCode == -1) {
            refreshTasks()
        }
    }

    /**
     * onViewCreated runs before onActivityCreated, so toolbar, drawer and list listeners are in
     * place before the first load starts.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // 绑定事件
        binding.addButton.setOnClickListener { onAddTaskClick() }
        binding.refreshLayout.setOnRefreshListener { onRefreshListener() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMoreListener() }
        // The initial load-more state comes from ListSettings. It is changed later by the settings
        // menu and by onSwipeTypeChanged.
        binding.refreshLayout.setEnableLoadMore(ListSettings.enabled)
        binding.taskListView.setTaskListSimpleItemListener(this)
        binding.taskListView.setTaskListDetailItemListener(this)
        binding.taskListView.setTaskListItemDoneTitleListener(this)
        binding.taskListView.setZalmeDorItemClickListener(this)
        binding.taskListView.setTaskListViewItemMoveListener(this)
        binding.taskListView.setTaskOnSwipeTypeListener(this)
    }

    /**
     * Maps the view model's status strings to ending the refresh or load-more indicator. Any other
     * value, including null, leaves both indicators untouched.
     */
    private fun onLoadStatusChanged(status: String?) {
        when (status) {
            "load_success" -> binding.refreshLayout.finishRefresh()
            "load_more_success_no_more_data" -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            "load_more_success" -> binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * The project is archived only after the user confirms. Cancel just closes the dialog.
     */
    private fun showArchiveProjectDialog(project: Project?) {
        val context = requireContext()
        ConfirmDialog.Builder(context)
            .setMessage("归档后，清单存放在：清单管理-》已归档列表，归档的清单不再显示在清单侧滑菜单中，但是统计图表中的数据依然会包含归档清单。")
            .setPositiveButton("确定") { _, _ ->
                viewModel.archiveProject(project)
            }
            .setNegativeButton("取消") { _, _ ->
            }
            .show()
    }

    /**
     * The message warns that every task in the list is deleted along with it. Nothing happens
     * unless the user confirms.
     */
    private fun showDeleteProjectDialog(project: Project?) {
        val context = requireContext()
        ConfirmDialog.Builder(context)
            .setMessage("确定要删除清单吗？清单中所有任务也会同时被删除！")
            .setPositiveButton("确定") { _, _ ->
                viewModel.deleteProject(project)
            }
            .setNegativeButton("取消") { _, _ ->
            }
            .show()
    }

    /**
     * The menu's check marks are set from ListSettings and SwipeSettings before it is shown, so
     * they match the stored values.
     */
    private fun showListOptionsMenu() {
        val menu = ListOptionsMenu(context)
        if (ListSettings.enabled) {
            menu.checkListOption()
        } else {
            menu.uncheckListOption()
        }
        if (SwipeSettings.enabled) {
            menu.checkSwipeOption()
        } else {
            menu.uncheckSwipeOption()
        }
        menu.setCompactListener(object : ListOptionsMenu.CompactListener {

        })
        menu.setDetailListener(object : ListOptionsMenu.DetailListener {
            // Toggling detail mode writes SwipeSettings, tells the view model, then reloads with a
            // sync.
            override fun onChanged(enable: Boolean) {
                SwipeSettings.enabled = enable
                viewModel.setShowDetail(enable)
                refreshTasks()
            }
        })
        menu.setDoneListener(object : ListOptionsMenu.DoneListener {

        })
        menu.setSettingListener(object : ListOptionsMenu.SettingListener {
            override fun onChanged(isChecked: Boolean) {
                ListSettings.enabled = isChecked
                // Load-more is turned on only when the option is checked and the list is expanded.
                // Unchecking the option does not turn it off here.
                if (isChecked && viewModel.isExpanded()) {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                refreshTasks()
            }
        })
        menu.setPinListener(object : ListOptionsMenu.PinListener {
            override fun onClick() {
                // Pins or unpins the project currently shown, not a project chosen in the drawer.
                viewModel.toggleProjectPin(viewModel.currentProject.get())
            }
        })
        menu.setDeleteDoneListener(object : ListOptionsMenu.DeleteDoneListener {

        })
        // The menu is anchored to the toolbar's right icon.
        menu.show(binding.toolbar.getTitleRightIc())
    }

    private fun expandTaskList() {
        binding.taskListView.expandAll()
    }

    private fun collapseTaskList() {
        binding.taskListView.collapseAll()
    }

    /**
     * Wires the toolbar and the drawer. Each drawer call is skipped through ?. when the host is
     * not MainActivity.
     */
    private fun setupViews() {
        binding.toolbar.showTitleLeft()
        binding.toolbar.showTitleRight()

        binding.toolbar.setToolbarTitleLeftListener(object : TLToolBarLayout.TitleLeftListener {
            override fun onTitleLeftClick() {
                // Opens or closes the start drawer depending on its current state.
                drawerLayout?.let {
                    if (it.isDrawerOpen(Gravity.START)) {
                        it.closeDrawer(Gravity.START)
                    } else {
                        it.openDrawer(Gravity.START)
                    }
                }
            }
        })

        binding.toolbar.setToolbarTitleRightListener(object : TLToolBarLayout.TitleRightListener {
            override fun onTitleRightClick() {
                showListOptionsMenu()
            }

        })

        // The more button of a drawer entry opens a popup anchored to the tapped view, offering
        // archive, edit and delete for that entry's project.
        drawerMenu?.setPageMoreListener(object : TaskListDrawerMenu.PageMoreListener {
            override fun onMoreClick(project: Project?, anchor: View) {
                ProjectPopupMenu(context).apply {
                    setOnArchiveListener { showArchiveProjectDialog(project) }
                    setOnEditListener { ProjectEditActivity.start(this@TaskListFragment, project) }
                    setOnDeleteListener { showDeleteProjectDialog(project) }
                    show(anchor)
                }
            }
        })
        drawerMenu?.setPageListItemListener(object : TaskListDrawerMenu.PageListItemListener {
            override fun onItemClick(view: View, data: Project?) {
                // The drawer closes before the switch, so the newly loaded list is visible.
                drawerLayout?.closeDrawer(Gravity.START)
                changeProject(data)
            }

            override fun onItemLongClick(view: View, data: Project?): Boolean {
                // Returning true consumes the long click, so no other handling runs.
                return true
            }
        })

        drawerMenu?.setPageListItemActionListener(object : TaskListDrawerMenu.PageListItemActionListener {
            override fun onDeleteClick(anchor: View, data: Project?) {
                showDeleteProjectDialog(data)
            }

            override fun onPinClick(anchor: View, data: Project?) {
                viewModel.toggleProjectPin(data)
            }

            override fun onEditClick(anchor: View, data: Project?) {
                ProjectEditActivity.start(this@TaskListFragment, data)
            }
        })

        drawerMenu?.setPageListItemMoveListener(object : TaskListDrawerMenu.PageListItemMoveListener {
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                // The move positions are ignored. The drawer's whole current item order is sent to
                // the view model.
                viewModel.updateProjectOrder(drawerMenu?.items)
            }
        })

        drawerMenu?.setProjectItemEditClickListener(object : ProjectListEditItem.PageItemEditClickListener {
            override fun onEditClick(data: Project?) {
                ProjectEditActivity.start(this@TaskListFragment, data)
            }
        })
        drawerMenu?.setProjectItemDeleteClickListener(object : ProjectListEditItem.PageItemDeleteClickListener {
            override fun onDeleteClick(data: Project?) {
                showDeleteProjectDialog(data)
            }
        })


        // Forwards drawer open and close to the menu wrapper.
        drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                drawerMenu?.onOpen()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                drawerMenu?.onClose()
            }
        })
    }

    override fun onPageShow() {
        super.onPageShow()
        // onPageShow and onResume check the same flag. Clearing it before refreshing means that
        // when both fire, only the first one reloads.
        if (isRefreshPending()) {
            setRefreshPending(false)
            refreshTasks()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshPending()) {
            setRefreshPending(false)
            refreshTasks()
        }
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefreshEvent(event: RefreshEvent) {
        // isSync is false, so this reloads from the view model without calling sync.
        refreshTasks(false)
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onTaskListRefreshEvent(event: TaskListRefreshEvent) {
        // This only marks the list stale. The reload waits for the next onResume or onPageShow.
        setRefreshPending(true)
    }

    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChangeEvent(event: PageChangeEvent) {
        // Only UPDATE events for the project currently shown switch to it. If both pids are null
        // they compare equal, but a null event project is then ignored by changeProject.
        if (event.type == PageChangeEvent.Type.UPDATE) {
            val project = event.project
            if (project?.pid == this.viewModel.currentProject.get()?.pid) {
                changeProject(event.project)
            }
        }
    }

    /**
     * loadTasks always runs and sync follows unless isSync is false. For example,
     * refreshTasks(false) loads without syncing, and refreshTasks(scrollToTop = true) loads, syncs
     * and scrolls.
     */
    private fun refreshTasks(isSync: Boolean = true, scrollToTop: Boolean = false) {
        viewModel.loadTasks(scrollToTop)
        if (isSync) {
            viewModel.sync()
        }
    }

    private fun reloadData() {
        // Asks the view model for the next page. The result arrives as a load status of
        // "load_more_success" or "load_more_success_no_more_data".
        viewModel.loadMore()
    }

    private fun showProject(project: Project) {
        (activity as? MainActivity)?.selectProject(project)
    }

    private fun updateTask(task: Task?) {
        // Updates one task in the list in place instead of reloading the whole list.
        binding.taskListView.updateTask(task)
    }

    // 2、3：开始计时；4：完成；5：删除
    override fun onTaskActionSelected(task: Task?, type: Int) {
        // A null task is ignored, and type values other than 2 to 5 fall through the when and do
        // nothing.
        if (task == null) return
        when (type) {
            2 -> {
                showTrack(TrackDialog(), this, task, viewModel.currentProject.get())
            }
            3 -> {
                // The result variant saves the returned record through the view model. Type 2
                // shows the same dialog without handling a result.
                showTrackForResult(TrackDialog(), this, task, viewModel.currentProject.get()) { result ->
                    viewModel.saveTrackRecord(result)
                }
            }
            4 -> {
                // With ListSettings enabled the row is moved to its done state right away, before
                // the view model marks and completes the task.
                if (ListSettings.enabled) {
                    binding.taskListView.updateTaskDoneState(task, true, viewModel.isExpanded(), viewModel.listType())
                }
                viewModel.setTaskChecked(task, true)
                viewModel.completeTask(task)
            }
            5 -> {
                // Deleting needs confirmation. If the fragment has no context, no dialog is shown
                // and nothing is deleted.
                context?.let { con ->
                    AlertDialog.Builder(con, R.style.TL_AlertDialog)
                        .setMessage("确定删除任务？")
                        .setPositiveButton("删除") { _, _ ->
                            viewModel.deleteTask(task)
                        }
                        .setNegativeButton("取消") { _, _ ->
                        }
                        .show()
                }
            }
        }
    }

    override fun onTaskItemClick(view: View, task: Task?) {
        // Passes the current project along with the tapped task to the detail screen.
        TaskDetailActivity.start(this@TaskListFragment, task, viewModel.currentProject.get())
    }

    override fun onTaskDoneChanged(view: View, task: Task?, done: Boolean) {
        // Same order as the swipe-to-complete path, but this one works both ways: done calls
        // completeTask and not done calls uncompleteTask.
        if (ListSettings.enabled) {
            binding.taskListView.updateTaskDoneState(task, done, viewModel.isExpanded(), viewModel.listType())
        }
        viewModel.setTaskChecked(task, done)
        if (done) {
            viewModel.completeTask(task)
        } else {
            viewModel.uncompleteTask(task)
        }
    }

    override fun onTaskDeleteRequested(view: View, task: Task?) {
        context?.let { con ->
            AlertDialog.Builder(con, R.style.TL_AlertDialog)
                .setMessage("确定删除任务？")
                .setPositiveButton("删除") { _, _ ->
                    viewModel.deleteTask(task)
                }
                .setNegativeButton("取消") { _, _ ->
                }
                .show()
        }
    }

    override fun onTaskTitleDoneClick(view: View, task: Task?) {
        viewModel.handleDoneTitleClick(task)
    }

    override fun onZalmeDorClick(view: View, cd: ZalmeDor?) {
        ZalmeDorDetailActivity.start(context, cd)
    }

    override fun onTaskChanged() {
        refreshTasks()
    }

    override fun onTaskMoved(fromPosition: Int, toPosition: Int) {
        // Reads the adapter's current list and keeps only items whose data is a Task, then sends
        // just those with isOrderChanged set. For example, [header, A changed, B, C changed] sends
        // [A, C]. The move positions themselves are not used.
        val taskItems = binding.taskListView.taskListAdapter.currentList
        val tasks = mutableListOf<Task>()
        taskItems.forEach {
            (it.data as? Task)?.let {
                tasks.add(it)
            }
        }
        val moveTasks = mutableListOf<Task>()
        for (task in tasks) {
            if (task.isOrderChanged) {
                moveTasks.add(task)
            }
        }
        viewModel.updateTaskOrder(moveTasks)
    }

    private fun onAddTaskClick() {
        val project = viewModel.currentProject.get()
        // The listener is passed straight to the dialog. The onTaskAdded override below covers a
        // dialog that was recreated without it.
        TaskAddDialog.newInstance(project, object : TaskAddDialog.OnTaskAddedListener {
            override fun onTaskAdded() {
                refreshTasks(scrollToTop = true)
            }
        }).show(childFragmentManager, "add_task")
    }

    /** Called by an add dialog that the framework recreated without its listener. */
    override fun onTaskAdded() = refreshTasks(scrollToTop = true)

    private fun onRefreshListener() {
        refreshTasks()
    }

    private fun onLoadMoreListener() {
        reloadData()
    }

    override fun onSwipeTypeChanged(isExpand: Boolean) {
        // expand or collapse is called only when the state actually changes. The state is saved
        // and load-more follows it in every case. For example, isExpand true while already
        // expanded skips expand() but still saves true and enables load-more.
        val nowIsExpand = viewModel.isExpanded()
        if (isExpand) {
            if (!nowIsExpand) {
                viewModel.expand()
            }
        } else {
            if (nowIsExpand) {
                viewModel.collapse()
            }
        }
        viewModel.saveExpandState(isExpand)
        binding.refreshLayout.setEnableLoadMore(isExpand)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returning true marks every popup menu click as handled.
        return true
    }

    override fun onRefresh() {

    }

    override fun onTimerTick(millisUntilFinished: Long) {

    }

    override fun onTimerStart() {

    }

    override fun onTimerPause() {

    }

    override fun onRecordReady(recordDetail: TrackTimeRecordDetail) {

    }

    override fun onCancel() {

    }

    fun changeProject(project: Project?) {
        // A null project is ignored. Otherwise the view model switches projects and the list
        // reloads, syncs and scrolls to the top.
        if (project != null) {
            viewModel.setCurrentProject(project)
            refreshTasks(scrollToTop = true)
        }
    }

    /**
     * Evaluated on every read. It is null when the host is not MainActivity.
     */
    private val drawerLayout: DrawerLayout?
        get() = (activity as? MainActivity)?.drawerLayout

    /**
     * Builds a TaskListDrawerMenu around MainActivity's project drawer menu each time it is read.
     * It is null when the host is not MainActivity or that menu is null.
     */
    private val drawerMenu: TaskListDrawerMenu?
        get() = (activity as? MainActivity)?.projectListDrawerMenu?.let { TaskListDrawerMenu(it) }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the EventBus registration from onCreate and the timer listener added in
        // onActivityCreated.
        EventBus.getDefault().unregister(this)
        TrackTimerManager.instance.removeListener(this)
    }
}
