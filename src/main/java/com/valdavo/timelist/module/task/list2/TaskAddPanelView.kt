/*
 * A task entry panel that inflates its input widgets, forwards save, calendar, tag and project
 * taps to listeners set from outside, and assembles the typed values into a Task on demand.
 * Callers assign the listeners and the current project, push dates and tags in through setDates
 * and setTaskTagList, then read getTask and getTaskTags, typically when the save listener fires.
 * The project held by setProject is shared by the project-select tap and by getTask, which reads
 * its pid, name and cover. resetPanel returns the inputs to an empty, hidden state and re-enables
 * saving, while setupListeners must be called separately before taps on the text fields focus them
 * and show the keyboard.
 */
package com.valdavo.timelist.module.task.list2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.tasklist.ActionCallback
import app.tasklist.OnTaskCalClickListener
import app.tasklist.OnTaskSaveClickListener
import app.tasklist.ProjectSelectListener
import app.util.formatIso8601
import app.util.parseSlashDate
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TaskTagDetail
import com.valdavo.timelist.module.task.widget.SubTaskLayout
import com.valdavo.timelist.utilities.KeyboardUtils
import kotlin.jvm.JvmOverloads

class TaskAddPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val taskNameEdit: EditText
    private val taskDescEdit: EditText
    private val subTaskLayout: SubTaskLayout
    /**
     * Public so callers can read or restyle the date display directly; getTask reads its date
     * texts rather than the panel's own startDateView and endDateView.
     */
    val taskDateView: TaskDateView
    private val taskTagView: TaskTagView

    private val calBtn: ImageView
    private val descBtn: ImageView
    private val subTaskBtn: ImageView
    private val tagBtn: ImageView
    private val projectSelectBtn: View
    private val projectName: TextView

    private val saveBtn: View

    /**
     * Looked up in this panel's layout; only resetPanel touches them.
     */
    private val startDateView: TextView
    private val endDateView: TextView

    /**
     * 外部回调监听
     */
    var onTaskSaveClickListener: OnTaskSaveClickListener? = null
    var onTaskCalClickListener: OnTaskCalClickListener? = null
    var onTaskTagClickListener: ActionCallback? = null
    var onTaskProjectClickListener: ProjectSelectListener? = null

    /**
     * The last project passed to setProject; null means no project, which getTask turns into an
     * empty pid.
     */
    private var project: Project? = null

    /**
     * 更新project
     */
    fun setProject(project: Project?) {
        this.project = project
        // A null project sets the label to null, which shows as blank text.
        projectName.text = project?.name
    }

    init {
        // inflate attaches the layout as children of this FrameLayout, so every findViewById below
        // must run after it.
        inflate(context, R.layout.tl_task_add_panel, this)

        taskNameEdit = findViewById(R.id.taskNameEdit)
        taskDescEdit = findViewById(R.id.taskDescEdit)
        subTaskLayout = findViewById(R.id.subTaskLayout)
        taskDateView = findViewById(R.id.taskDateView)
        taskTagView = findViewById(R.id.taskTagView)
        calBtn = findViewById(R.id.calBtn)
        descBtn = findViewById(R.id.descBtn)
        subTaskBtn = findViewById(R.id.subTaskBtn)
        tagBtn = findViewById(R.id.tagBtn)
        projectSelectBtn = findViewById(R.id.projectSelectBtn)
        projectName = findViewById(R.id.projectName)
        saveBtn = findViewById(R.id.saveBtn)
        startDateView = findViewById(R.id.startDateView)
        endDateView = findViewById(R.id.endDateView)

        // Button taps are wired here, but taps on the two text fields are wired only by
        // setupListeners.
        saveBtn.setOnClickListener(this::onSaveClick)
        calBtn.setOnClickListener(this::onCalClick)
        tagBtn.setOnClickListener(this::onTagClick)
        projectSelectBtn.setOnClickListener(this::onProjectClick)

        descBtn.setOnClickListener(this::onDescToggle)
        subTaskBtn.setOnClickListener(this::onSubTaskClick)
        taskDescEdit.setOnKeyListener(this::onDescKey)
    }

    // ** 点击事件处理
    // -----------------------------------------------------------------------------------------

    private fun onSaveClick(v: View) = onTaskSaveClickListener?.onTaskSave()

    private fun onCalClick(v: View) = onTaskCalClickListener?.onTaskCalClick()

    private fun onTagClick(v: View) = onTaskTagClickListener?.run()

    /**
     * Hands the listener whatever project is currently held, which may be null.
     */
    private fun onProjectClick(v: View) = onTaskProjectClickListener?.onProjectSelected(project)

    private fun onNameEditClick(v: View) = focusAndShowKeyboard(v)

    private fun onDescEditClick(v: View) = focusAndShowKeyboard(v)

    /**
     * GONE removes the description field from layout without clearing its text, so toggling back
     * shows the earlier input.
     */
    private fun onDescToggle(v: View) {
        if (taskDescEdit.visibility == VISIBLE) {
            taskDescEdit.visibility = GONE
        } else {
            taskDescEdit.visibility = VISIBLE
        }
    }

    private fun onSubTaskClick(v: View) {
        subTaskLayout.visibility = View.VISIBLE
        // Each tap reveals the sub-task area and appends one more sub-task row.
        subTaskLayout.addSubTaskView()
    }

    /**
     * v is always taskDescEdit, since this listener is set only on it, so the tag written on v is
     * the one read back. On key down the tag records whether the field was already empty before
     * this delete; on key up the field is hidden and the event consumed only if it was. With text
     * "a", the first backspace stores false and deletes the character; the next one stores true
     * and hides the field.
     */
    private fun onDescKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(taskDescEdit.text?.toString())) {
                    v.setTag(R.id.sub_task_edit_text_del, true)
                } else {
                    v.setTag(R.id.sub_task_edit_text_del, false)
                }
            } else if (event != null && event.action == KeyEvent.ACTION_UP) {
                if ((taskDescEdit.getTag(R.id.sub_task_edit_text_del) as Boolean?) == true) {
                    v.visibility = GONE
                    return true
                }
            }
        }
        // Returning false lets the EditText handle the key itself, including the delete.
        return false
    }

    // * 基础函数
    // -----------------------------------------------------------------------------------------

    fun getTaskTags(): ArrayList<Tag>? = taskTagView.getItems()

    /**
     * Builds a fresh Task with empty tid and uid from the current inputs; the ids are left blank
     * here.
     */
    fun getTask(): Task {
        val taskName = taskNameEdit.text.toString()
        val taskDesc = taskDescEdit.text.toString()

        val startDate = taskDateView.startDate
        val endDate = taskDateView.endDate
        // Slash-formatted date text is converted to ISO 8601; when parseSlashDate yields null the
        // time stays null.
        val startDateFmt = startDate.parseSlashDate()?.formatIso8601()
        val endDateFmt = endDate.parseSlashDate()?.formatIso8601()

        // No project gives an empty pid rather than null.
        val pid = project?.pid ?: ""

        val subTask = subTaskLayout.items
        // Each selected tag becomes a TaskTagDetail with its first two ids blank; a null tag list
        // stays null.
        val tag = taskTagView.getItems()?.map { tag ->
            TaskTagDetail("", "", tag.id, tag.sv, tag.name, tag.color)
        } as ArrayList<TaskTagDetail>?

        val task = Task(
            tid = "",
            title = taskName,
            note = taskDesc,
            pid = pid,
            uid = "",
            startTime = startDateFmt,
            endTime = endDateFmt
        )
        // Sub-tasks, tags and project name and cover are set as properties after construction.
        task.subTask = subTask
        task.taskTagDetail = tag
        task.pName = project?.name
        task.pCover = project?.cover
        return task
    }

    /**
     * 直接操作外部panelView的输入框
     */
    fun clearInputFocus() {
        taskNameEdit.clearFocus()
        taskDescEdit.clearFocus()
    }

    /**
     * Leaves the description field's visibility and the held project unchanged; only text,
     * sub-task rows, tags, dates and the save button are reset.
     */
    fun resetPanel() {
        this.taskNameEdit.text.clear()
        this.taskDescEdit.text.clear()
        this.startDateView.text = ""
        this.endDateView.text = ""
        this.subTaskLayout.removeAllViews()
        this.subTaskLayout.visibility = GONE
        this.taskTagView.clear()
        this.taskTagView.visibility = GONE
        this.taskDateView.clearDates()
        this.taskDateView.visibility = GONE
        this.saveBtn.isEnabled = true
    }

    /**
     * The date area is shown when at least one date is non-empty; no times are passed, so
     * displayTime stays false and both time labels are hidden.
     */
    fun setDates(startDate: String? = null, endDate: String? = null) {
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            taskDateView.visibility = View.GONE
        } else {
            taskDateView.visibility = View.VISIBLE
        }
        taskDateView.setDateTexts(startDate, endDate)
    }


    fun setEnableSaveBtn(enable: Boolean) {
        saveBtn.isEnabled = enable
    }

    /**
     * The tag area becomes visible even when tags is null or empty.
     */
    fun setTaskTagList(tags: ArrayList<Tag>?) {
        taskTagView.visibility = View.VISIBLE
        taskTagView.setTaskTagList(tags)
    }

    /**
     * Until this is called, tapping either text field does not focus it or show the keyboard.
     */
    fun setupListeners() {
        taskNameEdit.setOnClickListener(this::onNameEditClick)
        taskDescEdit.setOnClickListener(this::onDescEditClick)
    }

    fun focusAndShowKeyboard(view: View) {
        view.requestFocus()
        KeyboardUtils.showKeyboard(view)
    }
}
