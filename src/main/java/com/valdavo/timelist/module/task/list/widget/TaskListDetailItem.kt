/*
 * Builds a row in code: a checkbox and a TaskTextView side by side, with the note below them.
 * setTask fills them from a Task and keeps that task for the click callbacks, and
 * setTaskListDetailItemListener sets who receives those callbacks. A row with no listener ignores
 * taps.
 */
package com.valdavo.timelist.module.task.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.listener.TaskItemActionListener
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.widget.TaskTextView

/**
 * The detailed task row of the older list: the checkbox and title line, with the task's note
 * under it. Taps on the row and the checkbox go to the listener.
 */
class TaskListDetailItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener : TaskItemActionListener

    private val checkBox = CheckBox(context)
    private val titleView = TaskTextView(context)
    private val noteView = TextView(context)
    private var task: Task? = null
    private var listener: Listener? = null
    /**
     * True while setTask sets the checkbox, so that change is not reported as a user toggle.
     */
    private var bindingTask = false

    init {
        orientation = VERTICAL
        val titleLine = LinearLayout(context)
        titleLine.addView(checkBox)
        // Width 0 with weight 1 lets the title fill the space the checkbox leaves.
        titleLine.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(titleLine)
        addView(noteView)
        setOnClickListener { listener?.onTaskClick(it, task) }
        checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (!bindingTask) listener?.onTaskToggle(button, task, isChecked)
        }
    }

    fun setTask(task: Task?) {
        this.task = task
        // A null task shows as not done, with an empty title and a hidden note.
        val done = task?.isDone() ?: false
        bindingTask = true
        checkBox.isChecked = done
        bindingTask = false
        titleView.text = task?.title
        // The strike-through is set or removed on every call, so a row set again with another task
        // never keeps the old one.
        if (done) titleView.applyStrikeThrough() else titleView.removeStrikeThrough()
        noteView.text = task?.note
        noteView.visibility = if (task?.note.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTaskListDetailItemListener(listener: Listener?) {
        this.listener = listener
    }
}
