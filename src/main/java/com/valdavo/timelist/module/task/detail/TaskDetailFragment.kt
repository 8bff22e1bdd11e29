/*
 * Shows and edits one task. It binds a fragment-scoped TaskDetailViewModel to the layout, loads
 * the task from the fragment arguments, and wires the title, notes, sub task list, priority,
 * project, dates, tags and cover to dialogs whose results go back through the view model. saveTask
 * copies what is on screen into the task and persists it. It runs before back navigation, the done
 * toggle, sub task deletion, a priority change and a cover change, so typed text is not lost when
 * the task is rebound. A soft-keyboard callback shows the bottom save bar while the keyboard is up
 * and scrolls the focused field clear of it. A one-shot global layout listener gives that callback
 * the root's bottom edge.
 */
package com.valdavo.timelist.module.task.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import android.app.Activity
import android.content.Intent
import com.valdavo.timelist.R
import com.valdavo.timelist.common.ui.TLToolBarLayout
import app.databinding.TaskDetailFragmentBinding
import com.valdavo.timelist.utilities.DisplayUtils
import com.valdavo.timelist.utilities.KeyboardUtils
import app.keyboard.SoftKeyboardListener
import logging.Logger
import listener.OnSubTaskItemClickListener
import listener.OnSubTaskCheckedListener
import listener.OnSubTaskItemAddClickListener
import listener.OnSubTaskItemDeleteClickListener
import listener.OnSubTaskOrderItemsListener
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.module.task.tag.TagAddQuickDialog
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout
import com.valdavo.timelist.theme.TLEditText
import com.valdavo.timelist.common.ui.TLAlertDialog
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.Cover
import com.valdavo.timelist.module.project.ProjectSelectDialog
import com.valdavo.timelist.module.task.cover.TaskCoverActivity
import com.valdavo.timelist.widget.dialog.TlBottomListDialog
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import app.util.CoverImageLoader

/**
 * 任务详情页面
 */
class TaskDetailFragment : BaseTaskFragment<TaskDetailFragmentBinding>() {

    /**
     * viewModels() ties the view model to this fragment rather than to its view. The task it holds
     * can therefore outlive the view, which is why reloadTask prefers it over the argument.
     */
    override val viewModel: TaskDetailViewModel by viewModels()
    /**
     * These overrides hand the page's views to BaseTaskFragment. Each read goes through binding.
     */
    override val taskNameEditText: TaskDetailEditText
        get() = binding.taskTitle
    override val ribbonLayout: LinearLayout
        get() = binding.titleBottomLayout
    override val taskCoverView: TaskDetailCoverView
        get() = binding.taskCoverView
    override val bottomLayout: LinearLayout
        get() = binding.taskDetailInputBottomView

    // 弹出软键盘的监听
    private val softKeyboardCallback by lazy { SoftKeyboardCallback(this) }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TaskDetailFragmentBinding =
        TaskDetailFragmentBinding.inflate(inflater, container, false)

    /**
     * Order matters here. initViews binds the view model and registers the cover callback before
     * reloadTask binds a task, so the first task change already updates the cover.
     */
    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        initViews()
        reloadTask()

    }

    /**
     * Back press saves the task, reports RESULT_OK to the activity, closes the keyboard and only
     * then hands the press on to the activity. When the view has no window token, nothing happens
     * here.
     */
    override fun initListener() {
        setOnBackPressedListener {
            if (view?.windowToken != null) {
                saveTask()
                activity?.setResult(Activity.RESULT_OK)
                KeyboardUtils.closeKeyboard(this)
                activity?.onBackPressed()
            }
        }

        // Removes itself after its first call; see BottomLayoutListener.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            BottomLayoutListener(softKeyboardCallback, this)
        )

        // Registered against viewLifecycleOwner, so it is tied to this view's lifetime rather than
        // the fragment's.
        KeyboardUtils.registerSoftKeyboardListener(requireActivity(), viewLifecycleOwner,
            softKeyboardCallback
        )
        super.initListener()
    }

    private fun initToolbar() {
        binding.toolbar.toolbarTitleRightListener = (
            TitleRightClickListener(
                binding.toolbar,
                this
            )
        )
    }

    /**
     * When the keyboard is up, it is closed first and the cover activity opens 200 ms later;
     * otherwise the activity opens at once. Starting it from the fragment sends its result to
     * onActivityResult below.
     */
    private fun onCoverEditClick() {
        if (KeyboardUtils.isKeyboardShown(requireActivity())) {
            KeyboardUtils.closeKeyboard(activity)
            binding.root.postDelayed(
                {
                    TaskCoverActivity.startFromFragment(this)
                },
                200
            )
        } else {
            TaskCoverActivity.startFromFragment(this)
        }
    }

    /**
     * Uses the same close-then-wait-200-ms pattern as the cover edit when the keyboard is showing.
     */
    private fun showPriorityFromToolbar() {
        if (KeyboardUtils.isKeyboardShown(requireActivity())) {
            KeyboardUtils.closeKeyboard(activity)
            binding.root.postDelayed(
                {
                    getFocusedView()
                    showPriorityDialog()
                },
                200
            )
        } else {
            showPriorityDialog()
        }
    }

    /**
     * Clears the activity's focused view 100 ms later. If nothing has focus, the safe call skips
     * everything. An IllegalStateException is caught and ignored.
     */
    private fun clearFocusFromBlank() {
        try {
            val view = activity?.currentFocus
            view?.postDelayed(
                {
                    view.clearFocus()
                },
                (100).toLong()
            )
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Returns the focused view when it is a TLEditText. Otherwise it searches the focused view and
     * its descendants for the taskTitle id. It returns null when nothing has focus, when no such
     * descendant exists, or when an IllegalStateException is thrown.
     */
    private fun getFocusedView(): View? {
        try {
            val view = activity?.window?.decorView?.findFocus()
            Logger.tag("hanmeimei").log("onSoftKeyboardShow getFocusedView view = $view")
            return if (view is TLEditText) {
                view
            } else {
                view?.findViewById<View>(R.id.taskTitle)
            }
        } catch (e: IllegalStateException) {
        }
        return null
    }

    /** Keeps the title, notes and sub tasks as they stand on the screen. */
    fun saveTask(){
        val task = viewModel.task.get() ?: return
        val title = binding.taskTitle.text.toString()
        val note = binding.taskNotes.text.toString()
        task.title = title
        task.note = note
        task.subTask = ArrayList(binding.subTaskListView.subTasks.filter { !it.isEmptyData() })
        viewModel.persistTask(task)
    }

    /**
     * The task is deleted only through the positive button; the negative button just closes the
     * dialog.
     */
    fun showDeleteConfirm(){
        TLAlertDialog.Builder(childFragmentManager)
            .setMessage("确定要删除任务吗？")
            .setPositiveButton("确定") { _, _ -> viewModel.deleteTask() }
            .setNegativeButton("取消") { _, _ -> }
            .show()
    }

    /** Shows the task handed over by the list (its project too) and reads its details again. */
    fun reloadTask(){
        arguments?.getParcelable<Project>("page")?.let { viewModel.project.set(it) }
        val task = viewModel.task.get() ?: arguments?.getParcelable<Task>("task")
        val tid = arguments?.getString("tid")
        if (task == null && tid != null) viewModel.bindTid(tid) else viewModel.bindTask(task)
    }

    /**
     * Sets up the view model binding, the toolbar and the click wiring for every row.
     */
    private fun initViews() {
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        binding.toolbar.toolbarTitleLeftListener = this
        binding.toolbar.setIsSub(true)
        binding.toolbar.setRightIc(R.drawable.ic_more_vert_white_24dp)
        backPressEnabled = true
        // Saves first so the typed title and notes go with the task. It then reopens the task if
        // it is done and completes it otherwise.
        binding.taskDoneCheckBox.setOnClickListener {
            saveTask()
            if (viewModel.task.get()?.isDone() == true) viewModel.reopenTask() else viewModel.completeTask()
        }
        binding.taskPriorityLayout.setOnClickListener { showPriorityDialog() }
        binding.projectSelectBtn.setOnClickListener { showProjectSelect() }
        binding.dateLayout.setOnClickListener { showDatePickDialog() }
        binding.addSubTaskEmptyView.setOnClickListener { binding.subTaskListView.addEmptySubTask() }
        binding.taskDetailInputBottomView.onTaskDetailBottomSaveListener =
            object : TaskDetailBottomInputView.OnTaskDetailBottomSaveListener {
                override fun onSave() {
                    saveTask()
                    KeyboardUtils.closeKeyboard(this@TaskDetailFragment)
                }
            }
        // Delete goes through updateCover(null), which clears the cover and hides the frame.
        taskCoverView.onTaskDetailCoverChangeClickListener = object : TaskDetailCoverView.CoverActionListener {
            override fun onChangeClick() = onCoverEditClick()
            override fun onDeleteClick() = updateCover(null)
        }
        // Any property change on the task redraws the cover. The callback is removed when the view
        // is destroyed, because the view model's observable outlives this view and would otherwise
        // keep calling into it.
        val coverCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showCover()
        }
        viewModel.task.addOnPropertyChangedCallback(coverCallback)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModel.task.removeOnPropertyChangedCallback(coverCallback)
        })
        binding.tabFlexBoxLayout.mTagListItemAddClickListener = object : TagFlexBoxLayout.TagAddClickListener {
            override fun onAddClick() = showTagDialog()
        }
        initSubTasks()
    }

    /** The tag row's "添加标签": pick (or create) tags; the task keeps the picked ones. */
    private fun showTagDialog() {
        val dialog = TagAddQuickDialog.newInstance(viewModel.realTags)
        dialog.listener = object : TagAddQuickDialog.TagsSelectedListener {
            override fun onTagsSelected(tags: ArrayList<Tag>?) {
                val picked = tags ?: ArrayList()
                viewModel.updateTags(picked)
                viewModel.replaceTags(ArrayList(picked))
            }
        }
        dialog.show(childFragmentManager, "tag_select")
    }

    /** The date row: the add dialog's date sheet, seeded with the task's dates; its result is saved. */
    private fun showDatePickDialog() {
        val picker = TaskDatePickBottomSheetDialog()
        viewModel.run {
            picker.setStartDateTime(startYear, startMonth, startDay, startHour, startMinute)
            picker.setEndDateTime(endYear, endMonth, endDay, endHour, endMinute)
        }
        picker.confirmCallback = { _, _, _, _ ->
            picker.run { viewModel.updateDateTime(startYear, startMonth, startDay, startHour, startMinute, endYear, endMonth, endDay, endHour, endMinute) }
        }
        picker.show(childFragmentManager, "date_pick")
    }

    /**
     * Item clicks do nothing, and the add button appends a blank row. A check goes to the view
     * model. A delete removes the row and then saves, so the persisted list no longer has it.
     * Reordering passes both positions and the full list.
     */
    private fun initSubTasks() {
        val list = binding.subTaskListView
        list.setOnSubTaskItemClickListener(EmptySubTaskItemClickListener())
        list.setOnSubTaskItemAddClickListener(object : OnSubTaskItemAddClickListener {
            override fun onAddClick() = list.addEmptySubTask()
        })
        list.setOnSubTaskCheckedListener(object : OnSubTaskCheckedListener {
            override fun onChecked(subTask: SubTask?) = viewModel.updateSubTask(subTask)
        })
        list.setOnSubTaskItemDeleteClickListener(object : OnSubTaskItemDeleteClickListener {
            override fun onDeleteClick(subTask: SubTask?) {
                list.removeSubTask(subTask)
                saveTask()
            }
        })
        list.setOnSubTaskOrderItemsListener(object : OnSubTaskOrderItemsListener {
            override fun onSubTaskOrderItems(fromPosition: Int, toPosition: Int, items: List<SubTask>) =
                viewModel.reorderSubTasks(fromPosition, toPosition, items)
        })
    }

    /**
     * A null or empty cover hides the frame. Any other value is parsed to a URI and loaded into
     * the frame's image.
     */
    private fun showCover() {
        val cover = viewModel.task.get()?.cover
        taskCoverView.visibility = if (cover.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!cover.isNullOrEmpty()) CoverImageLoader.loadCover(taskCoverView.taskCover, CoverImageLoader.parseUri(cover))
    }

    /**
     * Saves first so typed text is kept, then sets the cover (null removes it) and persists again.
     * notifyChange fires coverCallback, which calls showCover.
     */
    private fun updateCover(cover: String?) {
        saveTask()
        val task = viewModel.task.get() ?: return
        task.cover = cover
        viewModel.persistTask(task)
        viewModel.task.notifyChange()
    }

    /**
     * Acts only on a RESULT_OK from TaskCoverActivity's request code. A missing "cover" extra is
     * ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TaskCoverActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val cover = data?.getParcelableExtra<Cover>("cover") ?: return
            updateCover(cover.getUriAsString())
        }
    }

    /** The more menu's Move and the project row: pick a project, the task moves there. */
    fun showProjectSelect() {
        val dialog = ProjectSelectDialog()
        dialog.selectedProject = viewModel.project.get()
        dialog.onProjectSelected = { project -> viewModel.moveToProject(project, viewModel.task.get()) }
        dialog.show(childFragmentManager, "project_select")
    }

    /**
     * The labels are built from priorityIntItems in the same order, so a label's index maps back
     * to its value. Picking items[2] gives priorityIntItems[2]. If two labels were equal, indexOf
     * would return the first one.
     */
    private fun showPriorityDialog() {
        val items = ArrayList(Task.priorityIntItems.map { Task.getPriorityIntroText(it) })
        val dialog = TlBottomListDialog<String>()
        dialog.setItems(items)
        dialog.listener = object : TlBottomListDialog.ItemSelectListener<String> {
            override fun onItemSelected(item: String) {
                // What was typed is kept first: the rebind after the change shows the task's fields.
                saveTask()
                viewModel.updatePriority(Task.priorityIntItems[items.indexOf(item)])
            }
        }
        dialog.show(childFragmentManager, "priority")
    }

    // 不处理子任务的点击
    class EmptySubTaskItemClickListener : OnSubTaskItemClickListener {
        override fun onItemClick() {
        }
    }

    /**
     * Each click builds a new more menu anchored at the toolbar's right icon. Each handler only
     * calls back into the fragment.
     */
    class TitleRightClickListener internal constructor(
        private val layout: TLToolBarLayout,
        private val fragment: TaskDetailFragment
    ) : TLToolBarLayout.OnTitleRightClickListener {

        override fun onRightClick() {
            val view: View = layout.getTitleRightIc()
            val menu = TaskDetailMoreMenu(fragment.context)
            menu.coverListener =
                CoverClickHandler(fragment)
            menu.deleteListener =
                DeleteClickHandler(fragment)
            menu.moveListener =
                MoveClickHandler(fragment)
            menu.archiveListener =
                ArchiveClickHandler(fragment)
            menu.priorityListener =
                PriorityClickHandler(
                    fragment
                )
            menu.showAtAnchor(view)
        }

        class CoverClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnCoverClickListener {
            override fun onClick() {
                fragment.onCoverEditClick()
            }

        }

        class DeleteClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnDeleteClickListener {
            override fun onClick() {
                fragment.showDeleteConfirm()
            }
        }

        class MoveClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnMoveClickListener {
            override fun onClick() {
                fragment.showProjectSelect()
            }
        }

        class ArchiveClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnArchiveClickListener {
            override fun onClick() {
                fragment.viewModel.archiveTask()
            }
        }

        class PriorityClickHandler internal constructor(private val fragment: TaskDetailFragment) :
            TaskDetailMoreMenu.OnPriorityClickListener {
            override fun onClick() {
                fragment.showPriorityFromToolbar()
            }
        }

    }

    /**
     * On the first global layout, it stores the root's bottom as the keyboard callback's threshold
     * and then removes itself, so this runs only once.
     */
    internal class BottomLayoutListener(
        private val softKeyboardCallback: SoftKeyboardCallback,
        private val fragment: TaskDetailFragment
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            softKeyboardCallback.threshold = fragment.binding.root.bottom
            fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * While the keyboard is shown, the bottom input bar is visible. When the keyboard hides, the
     * bar is hidden and focus is cleared.
     */
    internal class SoftKeyboardCallback(private val fragment: TaskDetailFragment) :
        SoftKeyboardListener() {
        override fun onKeyboardShown() {
            fragment.binding.taskDetailInputBottomView.visibility = View.VISIBLE
            // The 250 ms delay gives the layout time to settle before the rectangles are measured.
            fragment.binding.nestedScrollView.postDelayed({
                val focusView = fragment.getFocusedView()
                if (focusView == null) return@postDelayed
                val rect = Rect()
                focusView.getGlobalVisibleRect(rect)

                val rootRect = Rect()
                fragment.binding.root.getGlobalVisibleRect(rootRect)

                Logger.tag("hanmeimei").log("onSoftKeyboardShow focusView rect = $rect")
                Logger.tag("hanmeimei").log("onSoftKeyboardShow mBinding.root rootRect = $rootRect")
                val viewHeight = focusView.height
                // Worked example, assuming 3 dp and 45 dp come to 6 px and 90 px. A 60 px field
                // gives a threshold of 66. With the root bottom at 1000 and the field bottom at
                // 920, the remaining space is 1000 - 920 - 90 = -10. Since that is below 66, the
                // view scrolls by 76 px.
                val threshold = viewHeight + DisplayUtils.dpToPxDefault(3)
                Logger.tag("hanmeimei").log("onSoftKeyboardShow viewHeight = $viewHeight")
                val remainDistanceFromFocusView =
                    rootRect.bottom - rect.bottom - DisplayUtils.dpToPxDefault(45)
                if (remainDistanceFromFocusView < threshold) {
                    fragment.binding.nestedScrollView.smoothScrollBy(0, threshold - remainDistanceFromFocusView)
                }
            }, 250)
        }

        /**
         * Hiding the bar is posted rather than done at once. Focus is cleared 100 ms later through
         * clearFocusFromBlank.
         */
        override fun onKeyboardHidden() {
            fragment.binding.taskDetailInputBottomView.post { fragment.binding.taskDetailInputBottomView.visibility = View.GONE }
            fragment.clearFocusFromBlank()
        }
    }
}
