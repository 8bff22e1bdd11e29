/*
 * A RecyclerView that creates its own TaskListAdapter2 and vertical LinearLayoutManager and relays
 * the adapter's click, move, swipe and check events to listeners the host assigns later. The
 * adapter holds fixed forwarding objects that read these properties when an event fires, so
 * listeners can be set or replaced after construction. Touch gestures are handled by an
 * ItemTouchHelper built from TaskSwipeCallback over the same adapter.
 */
package com.valdavo.timelist.module.task.list2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasklist.Refreshable
import app.tasklist.TaskActionListener
import app.tasklist.TaskCheckListener
import app.tasklist.TaskClickListener
import app.tasklist.TaskSwipeCallback
import com.valdavo.timelist.db.entry.Task
import kotlin.jvm.JvmOverloads

class TaskListView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * 外部回调监听
     */
    var onTaskItemClickListener: TaskClickListener? = null
    var onTaskItemMoveListener: Refreshable? = null

    /**
     * 处理滑动过程中的回调类型
     */
    var onTaskSwipeTypeListener: TaskActionListener? = null

    var onTaskItemCheckedListener: TaskCheckListener? = null

    /**
     * Casts the current adapter; it is null only if no adapter is set.
     */
    val taskListAdapter: TaskListAdapter2?
        get() = adapter as TaskListAdapter2?

    init {
        layoutManager = LinearLayoutManager(context)
        val adapter = TaskListAdapter2(context)
        // The forwarder reads onTaskItemClickListener at click time, so a listener assigned after
        // construction still receives events.
        adapter.clickListener = object : TaskClickListener {
            override fun onTaskClick(view: View, task: Task?) {
                onTaskItemClickListener?.onTaskClick(view, task)
            }
        }

        adapter.moveListener = object : Refreshable {
            override fun refresh() {
                onTaskItemMoveListener?.refresh()
            }
        }

        adapter.swipeListener = object : TaskActionListener {
            override fun onTaskAction(task: Task?, type: Int) {
                onTaskSwipeTypeListener?.onTaskAction(task, type)
            }
        }

        adapter.checkedListener = object : TaskCheckListener {
            override fun onCheckChanged(view: View, task: Task?, checked: Boolean) {
                onTaskItemCheckedListener?.onCheckChanged(view, task, checked)
            }
        }

        this.adapter = adapter

        // The adapter was assigned just above, so the non-null assertion holds; the callback must
        // be built after that assignment.
        val callback = TaskSwipeCallback(taskListAdapter!!)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(this)
    }

    /**
     * Despite the name, this removes the given task from the adapter's list.
     */
    fun updateTask(task: Task?) {
        this.taskListAdapter?.removeTask(task)
    }

    /**
     * Replaces the adapter's whole task list; the cast expects the adapter set in init to still be
     * attached.
     */
    fun setItems(item: ArrayList<Task>?) {
        (this.adapter as TaskListAdapter2).tasks = item
    }

}
