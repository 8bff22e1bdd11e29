/*
 * Builds the row in code as a horizontal LinearLayout and binds a Task through setTask. The click,
 * checkbox and sub-task handlers are registered once in init and read the task and listener fields
 * when the event happens, so rebinding or swapping the listener needs no new registration. setTask
 * raises bindingTask around its own checkbox change, so only a user's toggle reaches onTaskToggle.
 */
package com.valdavo.timelist.module.task.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.listener.TaskItemActionListener
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.widget.TaskTextView

/**
 * One task row of the older list: a done checkbox, the title (struck through once done) and the
 * sub-task progress. Taps on the row, the checkbox and the progress go to the listener.
 */
class TaskListSimpleItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both extra callbacks have empty defaults, so an implementer only overrides the taps it
     * handles.
     */
    interface Listener : TaskItemActionListener {
        fun onSubTaskClick(view: View, task: Task?) {}
        fun onSubTaskLongClick(view: View, task: Task?) {}
    }

    private val checkBox = CheckBox(context)
    private val titleView = TaskTextView(context)
    private val subTaskView = TextView(context)
    private var task: Task? = null
    private var listener: Listener? = null
    private var bindingTask = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(checkBox)
        // Zero width with weight 1 lets the title take whatever width the checkbox and the
        // progress text leave.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(subTaskView)
        setOnClickListener { listener?.onTaskClick(it, task) }
        checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (!bindingTask) listener?.onTaskToggle(button, task, isChecked)
        }
        subTaskView.setOnClickListener { listener?.onSubTaskClick(it, task) }
        subTaskView.setOnLongClickListener {
            listener?.onSubTaskLongClick(it, task)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    fun setTask(task: Task?) {
        this.task = task
        // A null task binds as not done, with a null title.
        val done = task?.isDone() ?: false
        bindingTask = true
        checkBox.isChecked = done
        bindingTask = false
        titleView.text = task?.title
        if (done) titleView.applyStrikeThrough() else titleView.removeStrikeThrough()
        subTaskView.text = task?.subTaskStateText
        subTaskView.visibility = if (task?.isSubTaskStateTextShow() == true) VISIBLE else GONE
    }

    fun setTaskListSimpleItemListener(listener: Listener?) {
        this.listener = listener
    }
}
