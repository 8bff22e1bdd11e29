/*
 * Shows Task rows in a RecyclerView, letting ListAdapter diff each submitted list with
 * TaskDiffCallback. Setting tasks submits a copy, and removeTask deletes from that same backing
 * list before submitting a fresh copy. swapTaskOrder exchanges two tasks' orderId values and flags
 * both as changed, and notifyOrderFinished then calls moveListener so the flagged tasks can be
 * saved. handleSwipe passes a swiped row's task and action type to swipeListener, then resets the
 * row and redraws it.
 */
package com.valdavo.timelist.module.task.list2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskListItemBinding3
import app.tasklist.Refreshable
import app.tasklist.TaskActionListener
import app.tasklist.TaskCheckListener
import app.tasklist.TaskClickListener
import app.tasklist.TaskDiffCallback
import app.tasklist.TaskViewHolder
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import recycler.BaseViewHolder
import logging.Logger

class TaskListAdapter2(val context: Context) :
        ListAdapter<Task, BaseViewHolder<Task>>(TaskDiffCallback()) {

    // 任务点击事件监听器
    var clickListener: TaskClickListener? = null
    var moveListener: Refreshable? = null
    var swipeListener: TaskActionListener? = null
    var checkedListener: TaskCheckListener? = null

    /**
     * Mutable backing list that removeTask edits. The setter submits a copy so that later edits
     * never change the list ListAdapter is diffing. Assigning null leaves the shown rows as they
     * are.
     */
    var tasks: ArrayList<Task>? = null
        set(value) {
            field = value
            value?.let { submitList(ArrayList(it)) }
        }

    var isOrderMode = false

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: BaseViewHolder<Task>, position: Int) {
        holder.bindItem(getItem(position))
    }

    /**
     * The listeners are read only when a holder is created, so assigning clickListener or
     * checkedListener later does not reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Task> =
            TaskViewHolder(
                    TaskListItemBinding3.inflate(inflater, parent, false),
                    clickListener,
                    checkedListener
            )

    /**
     * Swaps only when both tasks are present: orderId 3 and 7 become 7 and 3. Row positions are
     * not moved here.
     */
    fun swapTaskOrder(task: Task?, task1: Task?) {
        if (task != null && task1 != null) {
            Logger.tag("devuser").d("moveOrder before from=${task.orderId} to=${task1.orderId}")
            val tmpOrder = task.orderId
            task.orderId = task1.orderId
            task1.orderId = tmpOrder
            task.isOrderChanged = true
            task1.isOrderChanged = true
            Logger.tag("devuser").d("moveOrder after from=${task.orderId} to=${task1.orderId}")
        }
    }


    fun notifyOrderFinished() {
        moveListener?.refresh()
    }

    fun handleSwipe(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Holders that are not both a SwipeAction and a TaskViewHolder are ignored.
        if (viewHolder is TaskListItemTouchCallback.SwipeAction && viewHolder is TaskViewHolder) {
            val task = viewHolder.getTask()
            val action = viewHolder as TaskListItemTouchCallback.SwipeAction
            swipeListener?.onTaskAction(task, action.getType())
            action.reset()
            // Posting defers the rebind until after the current touch handling, so the reset row
            // is drawn again at its position.
            viewHolder.itemView.post { notifyItemChanged(viewHolder.adapterPosition) }
        }
    }

    fun removeTask(task: Task?) {
        // The index comes from currentList but is applied to tasks, so both lists must hold the
        // same tasks in the same order.
        val index = currentList?.let { list ->
            list.indexOfFirst {
                task?.tid == it.tid
            }
        }
        if (index != null && index != -1) {
            tasks?.removeAt(index)
            // 提交副本，避免同一列表实例被 ListAdapter 忽略
            submitList(tasks?.let { ArrayList(it) })
        }
    }

}
