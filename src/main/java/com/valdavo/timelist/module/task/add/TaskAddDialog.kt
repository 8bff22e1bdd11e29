/*
 * Collects a new task's title, description, date range with an optional reminder, priority, tags,
 * subtasks and project in a dialog, then hands them to the view model. The view model holds the
 * pending date, reminder, priority and tags, while the views hold the title, description and
 * subtask rows. submitFromInputs reads both sources into one viewModel.add call. Bottom-bar clicks
 * go through a TaskAddDialogBridge bound to this dialog, and the priority button and the guess and
 * recommend lists call back into the dialog directly. Child dialogs for project, tags and dates
 * write their choices back, and a "success" value on successEvent notifies a listener and closes
 * the dialog.
 */
package com.valdavo.timelist.module.task.add

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.TaskAddDialogBinding
import app.util.GuessItem
import app.util.TaskItem
import util.getProjectCoverColor
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.module.project.ProjectSelectDialog
import com.valdavo.timelist.module.task.tag.TagAddQuickDialog
import com.valdavo.timelist.module.task.widget.SubTaskLayout
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import com.valdavo.timelist.recommend.TaskAddRecommendView
import com.valdavo.timelist.utilities.KeyboardUtils
import com.valdavo.timelist.utilities.SmartTimeRecommend
import picker.PriorityPicker
import java.io.IOException
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import taskadd.TaskAddCallbacks
import taskadd.TaskAddDialogBridge


/**
 * Acts as its own click listener for the priority button, and as the listener for the date-guess
 * list and the recommend list.
 */
class TaskAddDialog : TaskAddBaseDialog(), View.OnClickListener,
    TaskAddDateGuessView.GuessItemClickListener, TaskAddRecommendView.TaskAddRecommendClickListener {

    interface OnTaskAddedListener {

        fun onTaskAdded()

    }

    /**
     * Read from the arguments in onCreate and replaced by applyProject when another project is
     * picked. Its pid is the project id sent on submit, and it is null when no project is set.
     */
    var project: Project? = null

    var onAddListener: OnTaskAddedListener? = null

    val viewModel: TaskAddViewModel by viewModels()
    /**
     * Lazy, so the bridge is first built in onViewCreated, once the dialog exists. That one
     * instance receives all seven bottom-bar callbacks and also the saveTask call on each
     * updateEvent.
     */
    private val clickHandler: TaskAddCallbacks by lazy { TaskAddDialogBridge(this) }


    companion object {

        /**
         * The project goes into the arguments under "project", which is the key onCreate reads
         * back.
         */
        fun newInstance(
            pro: Project?,
            listener: OnTaskAddedListener? = null
        ): TaskAddDialog {
            val args = Bundle()
            args.putParcelable("project", pro)
            val fragment = TaskAddDialog()
            fragment.arguments = args
            // The listener is a plain field, not an argument, so a dialog the framework recreates
            // from arguments has a null listener and notifies a parent fragment or activity that
            // implements OnTaskAddedListener instead.
            fragment.onAddListener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        project = arguments?.getParcelable("project")
    }



    /**
     * A null project leaves both the current project and the icon tint unchanged. Otherwise the
     * project is stored and its cover color tints the project icon.
     */
    private fun applyProject(pro: Project?) {
        pro ?: return
        project = pro
        val projectColor = pro.getProjectCoverColor()
        val safeProjectColor = if (projectColor == -1) {
            // -1 means there is no project color, use the default one.
            Color.parseColor("#D9D9D9")
        } else {
            projectColor
        }
        mBinding.normalView.selectedProject.imageTintList = ColorStateList.valueOf(safeProjectColor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TaskAddDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * applyProject runs last because it needs mBinding, so it cannot run in onCreate even though
     * project is already known there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.bottomActionLayout.apply {
            mOnTaskAddBtnClickListener = clickHandler
            mOnTaskAddDateClickListener = clickHandler
            mOnTaskAddDescClickListener = clickHandler
            mOnTaskAddSubTaskClickListener = clickHandler
            mOnTaskAddTagClickListener = clickHandler
            mOnTaskAddPriorityListener = clickHandler
            mOnTaskAddProjectClickListener = clickHandler
        }
        // Routes the priority button to this dialog's onClick, which opens the PriorityPicker.
        mBinding.bottomActionLayout.findViewById<View>(R.id.priorityBtn).setOnClickListener(this)

        mBinding.normalView.apply {
            taskAddDateGuessView.taskAddGuessListItemListener = this@TaskAddDialog
            // If loadRecommendItems returns null, setGuessItems is skipped and the guess view
            // keeps whatever items it already had.
            loadRecommendItems()?.let { taskAddDateGuessView.setGuessItems(it) }
            // The bottom-bar subtask flag is cleared only when the last row is removed;
            // refreshSubTaskState sets it again when a row is added.
            subTaskLayout.onSubTaskChangeListener = (object :
                SubTaskLayout.OnSubTaskChangeListener {
                override fun onRemoved(task: SubTask?) {
                    if (!subTaskLayout.hasItems()) {
                        mBinding.bottomActionLayout.setHasSubTask(false)
                    }
                }
            })
            selectedProject.setOnClickListener {
                showProjectSelectDialog()
            }
            taskAddDateView.setOnClickListener {
                showDatePickDialog()
            }

            taskAddDateView.onTaskDateClearClickListener = (object : TaskAddDateView.OnTaskDateClearClickListener {
                override fun onClear() {
                    clearDate()
                }
            })
        }

        applyProject(project)

    }

    /**
     * Only an exactly empty title is rejected, so a title of only spaces still passes. A null date
     * becomes the current time, so every added task gets a date, while reminderTime can stay null.
     */
    private fun submitTask(
        title: String,
        desc: String,
        date: Date?,
        priority: Int,
        reminderTime: Long?,
        childTasks: List<SubTask>
    ) {
        if (title == "") {
            showToast("请输入标题")
            return
        } else {
            viewModel.add(
                getProjectId(),
                title,
                desc,
                date ?: Date(),
                priority,
                reminderTime,
                childTasks
            )
        }

    }

    /**
     * Values are read at the moment of the call, so any later edits in the views or the view model
     * are not included.
     */
    private fun submitFromInputs() {
        submitTask(
            mBinding.normalView.taskTitleEdit.text.toString(),
            mBinding.normalView.taskDescEdit.text.toString(),
            viewModel.selectedDate,
            viewModel.priority,
            viewModel.reminderTime,
            mBinding.normalView.subTaskLayout.items
        )
    }

    fun submit() {
        submitFromInputs()
    }

    private fun getProjectId(): String? {
        return project?.pid
    }

    /**
     * Kotlin does not make callers catch these exceptions, and onViewCreated passes the result
     * straight on.
     */
    @Throws(IOException::class, JSONException::class)
    private fun loadRecommendItems(): java.util.ArrayList<GuessItem>? {
        return SmartTimeRecommend.loadTimeOptions()
    }

    fun refreshDescState() {
        mBinding.normalView.refreshDesc()
        mBinding.bottomActionLayout.setHasDesc(mBinding.normalView.hasDesc())
    }

    /**
     * The current project is passed in so the picker can show it as selected. A null pick is
     * ignored, so the dialog has no way to clear the project.
     */
    fun showProjectSelectDialog() {

        val projectSelectDialog = ProjectSelectDialog()
        projectSelectDialog.selectedProject = project
        projectSelectDialog.onProjectSelected = {
            it?.let {
                applyProject(it)
            }
        }
        projectSelectDialog.dismissListener = DialogInterface.OnDismissListener { dialog: DialogInterface ->
            projectSelectDialog.hideKeyboardDelayed(mBinding.root)
        }
        projectSelectDialog.show(childFragmentManager, "move_to_dialog")
    }

    /**
     * Each call adds one more empty subtask row, then syncs the bottom-bar flag with the layout.
     */
    fun refreshSubTaskState() {
        mBinding.normalView.subTaskLayout.addSubTaskView()
        mBinding.bottomActionLayout.setHasSubTask(mBinding.normalView.hasSubTask())
    }

    /**
     * The dialog opens with the current tags, and the callback replaces viewModel.tags as a whole.
     * For example, picking [A, B, C] gives a count of 3 and C's color. A null list gives a count
     * of 0 and a null color.
     */
    fun showTagAddDialog() {
        val dialog = TagAddQuickDialog.newInstance(viewModel.tags)
        dialog.dismissListener = DialogInterface.OnDismissListener {
            dialog.hideKeyboardDelayed(mBinding.root)
        }
        dialog.listener = (object : TagAddQuickDialog.TagsSelectedListener {
            override fun onTagsSelected(tags: java.util.ArrayList<Tag>?) {
                viewModel.tags = tags
                val size: Int = if (tags != null) tags.size else 0
                val tag = if (size != 0 && tags != null) {
                    tags[tags.size - 1]
                } else {
                    null
                }

                // The tag button shows the color of the last selected tag.
                mBinding.normalView.setTagList(tags)
                mBinding.bottomActionLayout.setTagCount(size, tag?.color)
            }
        })
        dialog.show(childFragmentManager, "tag_add")
    }

    /**
     * The view model's date, time and range are reset before the picker is seeded from its start
     * and end fields, so the picker opens on those reset values. On confirm, the lambda arguments
     * are ignored and all ten fields are read from the picker in one setDateTimes call.
     */
    fun showDatePickDialog() {

        viewModel.resetDatePick()
        viewModel.resetTimePick()
        viewModel.resetRange()

        val dateTimePicker = TaskDatePickBottomSheetDialog()

        dateTimePicker.setStartDateTime(
            viewModel.startYear,
            viewModel.startMonth,
            viewModel.startDay,
            viewModel.startHour,
            viewModel.startMinute
        )

        dateTimePicker.setEndDateTime(
            viewModel.endYear,
            viewModel.endMonth,
            viewModel.endDay,
            viewModel.endHour,
            viewModel.endMinute
        )

        // On dismiss, hiding the keyboard waits one 100 ms post on the root view.
        dateTimePicker.dismissListener = {
            mBinding.root.apply {
                val view = this
                postDelayed({
                    hideKeyboardDelayed(view)
                }, 100L)
            }
        }

        dateTimePicker.confirmCallback = { _, _, _, _ ->

            viewModel.setDateTimes(
                dateTimePicker.startYear,
                dateTimePicker.startMonth,
                dateTimePicker.startDay,
                dateTimePicker.startHour,
                dateTimePicker.startMinute,
                dateTimePicker.endYear,
                dateTimePicker.endMonth,
                dateTimePicker.endDay,
                dateTimePicker.endHour,
                dateTimePicker.endMinute
            )
        }
        dateTimePicker.show(childFragmentManager, "date_pick")

        // Hides the keyboard right after showing the sheet.
        KeyboardUtils.hideKeyboard(mBinding.normalView.taskTitleEdit)

    }

    /**
     * Clears the start and end year, month, day, hour and minute together.
     */
    private fun clearDate() {
        viewModel.setDateTimes(null, null, null, null, null, null, null, null, null, null)
    }

    /**
     * The date text must be set first, because the bottom-bar flag is computed from
     * normalView.hasDate afterwards.
     */
    fun refreshDateState() {

        mBinding.normalView.setDateText(
            viewModel.startDateText(),
            viewModel.endDateText()
        )

        mBinding.bottomActionLayout.setHasDate(mBinding.normalView.hasDate())
    }

    /**
     * The item is passed on to the normal view as it is, even when it is null.
     */
    override fun onItemClick(view: View, item: TaskItem?) {
        mBinding.normalView.setTaskRecommendItem(item)
    }

    /**
     * Branches are checked in order and the first text match wins. The three day branches set
     * selectedDate to now plus 0, 1 or 2 days. For example, the second branch sets tomorrow at the
     * current clock time. A timeInMillis of -1 clears the reminder, and any other value is stored
     * unchanged. The exact other-time label clears the reminder and opens the picker. Any other
     * text changes nothing.
     */
    override fun onItemClick(view: View, item: GuessItem?) {
        item ?: return
        if (item.text.contains("今天")) {
            viewModel.selectedDate = Date()
            if (item.timeInMillis != -1L) {
                viewModel.reminderTime = item.timeInMillis
            } else {
                viewModel.reminderTime = null
            }
        } else if (item.text.contains("明天")) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            viewModel.selectedDate = calendar.time
            if (item.timeInMillis != -1L) {
                viewModel.reminderTime = item.timeInMillis
            } else {
                viewModel.reminderTime = null
            }
        } else if (item.text.contains("后天")) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 2)
            viewModel.selectedDate = calendar.time
            if (item.timeInMillis != -1L) {
                viewModel.reminderTime = item.timeInMillis
            } else {
                viewModel.reminderTime = null
            }
        } else if (item.text == "其它时间") {
            viewModel.reminderTime = null
            showDatePickDialog()
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
     * destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViewModel(viewModel)

        // Any event value other than "success" is ignored.
        viewModel.successEvent.observe(viewLifecycleOwner, Observer { event ->

            if (event == "success") {

                showToast("添加成功")
                (onAddListener ?: parentFragment as? OnTaskAddedListener
                    ?: activity as? OnTaskAddedListener)?.onTaskAdded()

                dismiss()
            }
        })

        // Show the keyboard after a short delay, once the view is laid out.
        mBinding.normalView.taskTitleEdit.postDelayed({
            KeyboardUtils.showKeyboard(mBinding.normalView.taskTitleEdit)
        }, 100L)

        // Every updateEvent emission makes the bridge run saveTask, whatever the emitted value is.
        viewModel.updateEvent.observe(viewLifecycleOwner, Observer {
            clickHandler.saveTask()
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reads mBinding, so this relies on onCreateView having already run.
        KeyboardUtils.hideKeyboard(mBinding.normalView.taskTitleEdit)
    }

    override fun onClick(v: View?) {
        // In the shown code, only priorityBtn registers this method as its listener. A null view
        // or an unknown id matches no branch.
        when (v?.id) {
            R.id.taskAddBtn -> {
                submitFromInputs()
            }
            R.id.descBtn -> {
                refreshDescState()
            }
            R.id.subTaskBtn -> {
                refreshSubTaskState()
            }
            R.id.tagBtn -> {
                showTagAddDialog()
            }
            R.id.priorityBtn -> {
                // The picker opens on the current priority. The chosen value is stored and then
                // the keyboard is hidden.
                PriorityPicker.show(context, viewModel.priority) { priority ->
                    viewModel.priority = priority
                    hideKeyboardDelayed(mBinding.root)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: TaskAddDialogBinding
}
