/*
 * RecyclerView of tasks that creates its own TaskListAdapter, registers itself as every listener
 * the adapter exposes, and attaches an ItemTouchHelper built on TaskListItemTouchCallback. Each
 * row event comes back into this view and is forwarded to the matching public listener field, so
 * hosts set those fields rather than the adapter's. List changes either edit the adapter's item
 * list in place and pass it back through setItems, or rebind single rows found in currentList.
 */
package com.valdavo.timelist.module.task.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.widget.TaskListDetailItem
import com.valdavo.timelist.module.task.list.widget.TaskListSimpleItem
import tasklist.holder.ZalmeDorViewHolder
import tasklist.holder.TaskActionListener
import app.listener.ItemMoveListener
import prefs.TaskDetailPrefs

class TaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    TaskListSimpleItem.Listener,
    TaskListDetailItem.Listener,
    TaskGroupViewHolder.OnExpandChangeListener,
    ZalmeDorViewHolder.OnItemClickListener,
    ItemMoveListener,
    TaskActionListener {

    /**
     * Host-side listeners. Each one is null until assigned, and while it is null the matching
     * event is dropped.
     */
    var taskListSimpleItemListener: TaskListSimpleItem.Listener? = null
    var taskListDetailItemListener: TaskListDetailItem.Listener? = null
    var zalmeDorItemClickListener : ZalmeDorViewHolder.OnItemClickListener? = null
    var taskListViewItemMoveListener: ItemMoveListener? = null
    var taskListItemDoneTitleListener: TaskGroupViewHolder.OnExpandChangeListener? = null
    var taskOnSwipeTypeListener: TaskActionListener? = null

    var myListUpdateCallback = TaskListUpdateCallback()
    /**
     * The cast runs on every read and throws if adapter is null or of another type.
     */
    val taskListAdapter: TaskListAdapter
        get() = adapter as TaskListAdapter

    init {
        layoutManager = LinearLayoutManager(context)
        // A local is used here because the property's getter would fail at this point: adapter is
        // still null.
        val taskListAdapter = TaskListAdapter(context)
        taskListAdapter.simpleItemListener = this
        taskListAdapter.detailItemListener = this
        taskListAdapter.headerListener = this
        taskListAdapter.countDownListener = this
        taskListAdapter.moveListener = this
        taskListAdapter.actionListener = this
        adapter = taskListAdapter
        // This must follow the assignment above, or the callback would receive null.
        myListUpdateCallback.adapter = adapter
        val callback = TaskListItemTouchCallback(taskListAdapter)
        ItemTouchHelper(callback).attachToRecyclerView(this)
    }

    override fun onTaskClick(view: View, task: Task?) {
        // When the adapter's swipeEnabled flag is true, row taps are dropped.
        if (taskListAdapter.swipeEnabled) return
        // The detail listener gets the event only when the simple-listener call yields null, which
        // includes the case where taskListSimpleItemListener is null.
        taskListSimpleItemListener?.onTaskClick(view, task)
            ?: taskListDetailItemListener?.onTaskClick(view, task)
    }

    override fun onSubTaskClick(view: View, task: Task?) {
        // Sub-task events go only to the simple listener, with no detail fallback.
        taskListSimpleItemListener?.onSubTaskClick(view, task)
    }

    override fun onSubTaskLongClick(view: View, task: Task?) {
        taskListSimpleItemListener?.onSubTaskLongClick(view, task)
    }

    override fun onTaskToggle(view: View, task: Task?, checked: Boolean) {
        taskListSimpleItemListener?.onTaskToggle(view, task, checked)
            ?: taskListDetailItemListener?.onTaskToggle(view, task, checked)
    }

    override fun onTaskChanged(task: Task?, setTaskDone: Int) {
        taskOnSwipeTypeListener?.onTaskChanged(task, setTaskDone)
    }

    override fun onExpandChanged(expand: Boolean) {
        taskListItemDoneTitleListener?.onExpandChanged(expand)
    }

    override fun onItemMoved(from: Int, to: Int) {
        taskListViewItemMoveListener?.onItemMoved(from, to)
    }

    override fun onItemClick(view: View, zalmeDor: ZalmeDor?) {
        zalmeDorItemClickListener?.onItemClick(view, zalmeDor)
    }

    /**
     * Moves one task's item inside the adapter's list in place. It finds the first item whose data
     * equals task. The target is the done-title header index when markDone is true, otherwise the
     * order-based insert position. It then removes the item and, if needAdd is true, inserts a new
     * item built with the current show-detail preference at the target. If either index is -1,
     * nothing changes. No adapter call reports the change, so the caller must refresh afterwards.
     */
    fun updateTask(task: Task?, markDone: Boolean, needAdd: Boolean=false, orderBy: String) {
        var fromIndex = -1
        var targetIndex = -1
        val items: MutableList<TaskListAdapter.TaskItem>? = taskListAdapter.getItems()
        if (items != null) {
            for ((index, item) in items.withIndex()) {
                // Uses Task equality, whereas the one-argument updateTask matches by tid.
                if (item.data == task) {
                    fromIndex = index
                    break
                }
            }
        }
        if (markDone) {
            // The target is computed before the removal below.
            targetIndex = getDoneTitlePosition()
        } else {
            targetIndex = getInsertPosition(task, orderBy)
        }
        if (fromIndex != -1 && targetIndex != -1) {
            if (items != null) {
                items.removeAt(fromIndex)
            }
            if (needAdd) {
                if (items != null) {
                    items.add(targetIndex,
                        TaskListAdapter.createTaskItem(task!!, TaskDetailPrefs.getShowDetail())
                    )
                }
            }
        }
    }

    fun insertTask(task: Task?) {
        taskListAdapter.removeTask(task)
    }

    private fun getInsertPosition(task: Task?, orderBy: String): Int {
        return taskListAdapter.findInsertPosition(task, orderBy)
    }

    private fun getDoneTitlePosition(): Int {
        return taskListAdapter.findHeaderIndex()
    }

    fun reloadList() {
        taskListAdapter.notifyDataSetChanged()
    }

    fun setItems(items: ArrayList<TaskListAdapter.TaskItem>?) {
        (adapter as TaskListAdapter).setItems(items)
    }

    fun refreshList() {
        taskListAdapter.notifyDataSetChanged()
    }

    fun replaceTasks(tasks: List<Task?>?) {
        taskListAdapter.syncOrderIds(tasks?.filterNotNull())
    }

    // The older task list (TaskListFragment) takes every row event through one listener.

    /** Shows these rows as the list's items. */
    fun submitItems(items: List<TaskListAdapter.TaskItem>?) = setItems(items?.let { ArrayList(it) })

    /** Refreshes the row of this task. */
    fun updateTask(task: Task?) {
        // Matches by tid, so a different Task object with the same tid is still found. With a null
        // task the right side is null, so the first row whose data is not a Task, or whose tid is
        // null, matches.
        val index = taskListAdapter.currentList.indexOfFirst { (it.data as? Task)?.tid == task?.tid }
        // Only that one row is rebound; if no row matches, nothing happens.
        if (index >= 0) taskListAdapter.notifyItemChanged(index)
    }

    /** Moves a task that was checked or unchecked: done ones go under the done title, kept there while it is open. */
    fun updateTaskDoneState(task: Task?, done: Boolean, expanded: Boolean, orderBy: String) {
        // needAdd is false only when the task is marked done while the done group is collapsed.
        // For example, done=true and expanded=false removes the row without reinserting it; any
        // other combination moves it.
        updateTask(task, done, expanded || !done, orderBy)
        // Passes the edited list back through setItems, since updateTask makes no adapter call.
        setItems(taskListAdapter.getItems())
    }

    fun expandAll() = setDoneGroupExpanded(true)

    fun collapseAll() = setDoneGroupExpanded(false)

    private fun setDoneGroupExpanded(expanded: Boolean) {
        // The first row holding a TaskGroupItem serves as the header; without one, the call does
        // nothing.
        val index = taskListAdapter.currentList.indexOfFirst { it.data is TaskGroupViewHolder.TaskGroupItem }
        if (index < 0) return
        (taskListAdapter.currentList[index].data as TaskGroupViewHolder.TaskGroupItem).expanded = expanded
        taskListAdapter.notifyItemChanged(index)
    }

    /**
     * Each of these setters wraps one TaskListItemActionListener in the narrow interface the
     * matching field expects, replacing whatever that field held before.
     */
    fun setTaskListSimpleItemListener(listener: TaskSwipeHelper.TaskListItemActionListener) {
        taskListSimpleItemListener = object : TaskListSimpleItem.Listener {
            override fun onTaskClick(view: View, task: Task?) = listener.onTaskItemClick(view, task)
            // The Boolean is forwarded unchanged as the done flag.
            override fun onTaskToggle(view: View, task: Task?, isChecked: Boolean) =
                listener.onTaskDoneChanged(view, task, isChecked)
        }
    }

    fun setTaskListDetailItemListener(listener: TaskSwipeHelper.TaskListItemActionListener) {
        taskListDetailItemListener = object : TaskListDetailItem.Listener {
            override fun onTaskClick(view: View, task: Task?) = listener.onTaskItemClick(view, task)
            override fun onTaskToggle(view: View, task: Task?, isChecked: Boolean) =
                listener.onTaskDoneChanged(view, task, isChecked)
        }
    }

    fun setTaskListItemDoneTitleListener(listener: TaskSwipeHelper.TaskListItemActionListener) {
        taskListItemDoneTitleListener = object : TaskGroupViewHolder.OnExpandChangeListener {
            // Expand changes of the header go to onSwipeTypeChanged.
            override fun onExpandChanged(expanded: Boolean) = listener.onSwipeTypeChanged(expanded)
        }
    }

    fun setZalmeDorItemClickListener(listener: TaskSwipeHelper.TaskListItemActionListener) {
        zalmeDorItemClickListener = object : ZalmeDorViewHolder.OnItemClickListener {
            override fun onItemClick(view: View, item: ZalmeDor?) = listener.onZalmeDorClick(view, item)
        }
    }

    fun setTaskListViewItemMoveListener(listener: TaskSwipeHelper.TaskListItemActionListener) {
        taskListViewItemMoveListener = object : ItemMoveListener {
            override fun onItemMoved(from: Int, to: Int) = listener.onTaskMoved(from, to)
        }
    }

    fun setTaskOnSwipeTypeListener(listener: TaskSwipeHelper.TaskListItemActionListener) {
        taskOnSwipeTypeListener = object : TaskActionListener {
            // The Int that onTaskChanged receives as setTaskDone arrives here as position and is
            // passed on unchanged.
            override fun onTaskChanged(task: Task?, position: Int) = listener.onTaskActionSelected(task, position)
        }
    }
}
