package com.valdavo.timelist.module.task.add.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.TaskItem
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.module.task.add.TaskAddDateGuessView
import com.valdavo.timelist.module.task.add.TaskAddDateView
import com.valdavo.timelist.module.task.widget.SubTaskLayout
import com.valdavo.timelist.utilities.KeyboardUtils

/**
 * The form of the add-task dialog: title and project button, the date guesses, then the description,
 * date, tags and sub-tasks, each shown once the bottom bar asks for it.
 */
class TaskAddNormalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val taskTitleEdit: EditText
    val taskDescEdit: EditText
    val selectedProject: ImageView
    val taskAddDateView: TaskAddDateView
    val taskAddDateGuessView: TaskAddDateGuessView
    val subTaskLayout: SubTaskLayout
    private val taskTagText: TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.tl_task_add_normal_view, this)
        taskTitleEdit = findViewById(R.id.taskTitleEdit)
        taskDescEdit = findViewById(R.id.taskDescEdit)
        selectedProject = findViewById(R.id.selectedProject)
        taskAddDateView = findViewById(R.id.taskAddDateView)
        taskAddDateGuessView = findViewById(R.id.taskAddDateGuessView)
        subTaskLayout = findViewById(R.id.subTaskLayout)
        taskTagText = findViewById(R.id.taskTagText)
    }

    /** Shows the description field and moves the cursor there; a second click on an empty one hides it. */
    fun refreshDesc() {
        if (hasDesc() && taskDescEdit.text.isEmpty()) {
            taskDescEdit.visibility = View.GONE
            return
        }
        taskDescEdit.visibility = View.VISIBLE
        KeyboardUtils.showKeyboard(taskDescEdit)
    }

    fun hasDesc(): Boolean = taskDescEdit.visibility == View.VISIBLE

    fun hasSubTask(): Boolean = subTaskLayout.hasItems()

    fun setTagList(tags: List<Tag>?) {
        taskTagText.text = tags.orEmpty().joinToString(" ") { "#" + it.name }
        taskTagText.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** A null start date hides the date row. */
    fun setDateText(startDate: String?, endDate: String?) {
        taskAddDateView.setTaskStartDate(startDate)
        taskAddDateView.setTaskEndDate(endDate)
        taskAddDateView.visibility = if (startDate.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun hasDate(): Boolean = taskAddDateView.visibility == View.VISIBLE

    /** A recommended title replaces the typed one. */
    fun setTaskRecommendItem(item: TaskItem?) {
        item ?: return
        taskTitleEdit.setText(item.text)
        taskTitleEdit.setSelection(item.text.length)
    }
}
