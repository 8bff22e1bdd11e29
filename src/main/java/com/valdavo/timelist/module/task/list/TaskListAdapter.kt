/*
 * Wraps Task and ZalmeDor records in TaskItem rows tagged with a view-type code, and shows them in
 * a RecyclerView through ListAdapter's diffing. The companion factories choose each row's type,
 * getItemViewType reports it, and onCreateViewHolder turns it into a holder that receives the
 * matching listener at creation. The adapter keeps its own items list next to ListAdapter's
 * currentList, so setItems should come first. Removals, the header lookup, refreshRunningItem and
 * the insert-position search all read items, and each change submits a fresh copy of it. Swipes
 * and moves are passed to listeners, while order syncing and swapping change Task objects in place
 * without resubmitting.
 */
package com.valdavo.timelist.module.task.list

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.widget.TaskListDetailItem
import com.valdavo.timelist.module.task.list.widget.TaskListSimpleItem
import tasklist.holder.ZalmeDorViewHolder
import tasklist.holder.TaskActionListener
import tasklist.holder.TaskDetailViewHolder
import tasklist.holder.TaskItemViewHolder
import tasklist.holder.TaskSimpleViewHolder
import tasklist.holder.TaskViewHolderBase
import app.listener.ItemMoveListener
import logging.Logger
import recycler.BaseViewHolder
import timer.TimerManager2
import app.util.parseDate

/**
 * Task list adapter supporting multiple view types.
 */
class TaskListAdapter(val context: Context) :
    ListAdapter<TaskListAdapter.TaskItem, BaseViewHolder<TaskListAdapter.TaskItem>>(TaskItemDiffCallback()) {

    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder. TYPE_ADD
     * marks the group header row, not an add action.
     */
    companion object {
        /**
         * -------------- Type definitions --------------
         */
        /** For TaskSimpleViewHolder */
        const val TYPE_TASK = 0
        /** For TaskGroupViewHolder, the group header */
        const val TYPE_ADD = 1
        /** For TaskDetailViewHolder */
        const val TYPE_TASK_DETAIL = 2
        /** For TaskItemViewHolder */
        const val TYPE_TASK_SPECIAL = 3
        /** For ZalmeDorViewHolder */
        const val TYPE_COUNT_DOWN = 4

        /** AppMarketUtils: no app store could open the app's page. */
        @JvmStatic
        fun handleMarketUnavailable(context: Context) {
            Toast.makeText(context, "没有可以打开的应用市场", Toast.LENGTH_SHORT).show()
        }

        /**
         * -------------- Convert Task to TaskItem --------------
         */
        fun createTaskItem(task: Task, isDetailMode: Boolean = false): TaskItem {
            // Task.type takes priority over isDetailMode. For example, a task with type 2 becomes
            // a count-down row even when isDetailMode is true, and only other types become simple
            // or detail rows.
            return if (task.type == 1) {
                createRecurringTaskItem(task)
            } else if (task.type == 2) {
                createSpecialTaskItem(task)
            } else {
                TaskItem(data = task, type = if (isDetailMode) TYPE_TASK_DETAIL else TYPE_TASK)
            }
        }

        /**
         * -------------- Convert a Task list to a mutable TaskItem list --------------
         */
        fun createTaskItems(tasks: List<Task>?, isDetailMode: Boolean = false): MutableList<TaskItem> {
            // A null list gives an empty, mutable ArrayList. isDetailMode applies to every plain
            // task in the list.
            return tasks?.map {
                createTaskItem(it, isDetailMode)
            }?.toMutableList() ?: ArrayList()
        }

        /**
         * -------------- Create a TaskItem for a task of type 2, shown as a count-down item --------------
         */
        fun createSpecialTaskItem(task: Task): TaskItem {
            // Holds a Task under TYPE_COUNT_DOWN, so these rows are built by the same holder as
            // ZalmeDor rows.
            return TaskItem(data = task, type = TYPE_COUNT_DOWN)
        }

        /**
         * -------------- Create a header TaskItem with a TaskGroupItem --------------
         */
        fun createHeaderItem(expanded: Boolean = false): TaskItem {
            // The header carries a TaskGroupItem, which starts collapsed unless expanded is
            // passed.
            return TaskItem(data = TaskGroupViewHolder.TaskGroupItem(expanded = expanded), type = TYPE_ADD)
        }

        /**
         * -------------- Create header + task list combined TaskItem list --------------
         */
        fun createItemsWithHeader(tasks: List<Task>?): List<TaskItem> {
            val header = createHeaderItem()
            val result = createTaskItems(tasks)
            // Placing the header at index 0 makes it the first row, and findHeaderIndex then
            // returns 0.
            result.add(0, header)
            return result
        }

        /**
         * -------------- ZalmeDor to TaskItem --------------
         */
        fun createCountDownItem(zalmeDor: ZalmeDor): TaskItem {
            return TaskItem(data = zalmeDor, type = TYPE_COUNT_DOWN)
        }

        /**
         * -------------- ZalmeDor list to TaskItem list --------------
         */
        fun createCountDownItems(countDownDays: List<ZalmeDor>?): List<TaskItem> {
            // A null list gives an empty list.
            return countDownDays?.map { createCountDownItem(it) }?.toMutableList() ?: ArrayList()
        }

        /**
         * -------------- Create a TaskItem for a task of type 1 --------------
         */
        fun createRecurringTaskItem(task: Task): TaskItem {
            return TaskItem(data = task, type = TYPE_TASK_SPECIAL)
        }
    }

    /**
     * Data item wrapper class
     */
    class TaskItem(
        var itemId: Long = 0,
        val data: Any? = null,
        val type: Int = 0,
    ) {
        /** Extra field for distinguishing variants within the same type */
        var variant: Int = 0

        /**
         * Only data is printed; itemId, type and variant are left out.
         */
        override fun toString(): String {
            return "data=$data"
        }

        /**
         * Check if the content of another TaskItem is the same as this one
         */
        fun isSameContent(other: TaskItem): Boolean {
            // The branch depends on this item's type. The header and unknown types give false, and
            // so does a cast that fails on either side.
            return when (type) {
                TYPE_TASK, TYPE_TASK_DETAIL, TYPE_TASK_SPECIAL -> {
                    (data as? Task)?.isSameContent(other.data as? Task) ?: false
                }
                TYPE_COUNT_DOWN -> {
                    (data as? ZalmeDor)?.isSameContent(other.data as? ZalmeDor) ?: false
                }
                else -> false
            }
        }

        /**
         * 获取数据并安全转换为指定类型
         */
        inline fun <reified T> getDataAs(): T? = data as? T

        /**
         * 检查任务是否未完成
         */
        fun isTaskUndone(): Boolean = (data as? Task)?.let { !it.isDone() } ?: false

        /**
         * 检查两个TaskItem是否是相同的条目（仅比较ID）
         */
        fun isSameItem(other: TaskItem): Boolean {
            // Rows match only when their type and variant are equal, so the same task shown in
            // simple and then detail mode counts as a different item. If neither row holds a Task,
            // both sides of the tid check are null and the result is true.
            if (type != other.type || variant != other.variant) return false
            return when (type) {
                TYPE_TASK, TYPE_TASK_DETAIL, TYPE_TASK_SPECIAL -> {
                    (data as? Task)?.tid == (other.data as? Task)?.tid
                }
                TYPE_COUNT_DOWN -> {
                    (data as? ZalmeDor)?.id == (other.data as? ZalmeDor)?.id
                }
                else -> false
            }
        }
    }

    /**
     * This is the caller's list, set by setItems. Removals change it directly, and the positions
     * used on it assume it still lines up with currentList.
     */
    private var items: ArrayList<TaskItem>? = null

    // Listener references
    var moveListener: ItemMoveListener? = null
    var simpleItemListener: TaskListSimpleItem.Listener? = null
    var detailItemListener: TaskListDetailItem.Listener? = null
    var countDownListener: ZalmeDorViewHolder.OnItemClickListener? = null
    var headerListener: TaskGroupViewHolder.OnExpandChangeListener? = null
    var actionListener: TaskActionListener? = null
    /**
     * swipeEnabled is stored here but not read by this adapter's code. showFooter is read only by
     * isFooterVisible.
     */
    var swipeEnabled: Boolean = false
    var showFooter: Boolean = true
    private val layoutInflater: LayoutInflater =
        LayoutInflater.from(context)

    override fun onBindViewHolder(holder: BaseViewHolder<TaskItem>, position: Int) {
        // getItem reads from the last list that ListAdapter applied, not from items.
        holder.bindItem(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TaskItem> {
        // Each listener is read when the holder is created, so setting a listener later does not
        // reach holders that already exist. Unknown view types fall back to the simple holder.
        return when (viewType) {
            TYPE_TASK -> TaskSimpleViewHolder.create(layoutInflater, parent, simpleItemListener)
            TYPE_ADD -> TaskGroupViewHolder.create(layoutInflater, parent, headerListener)
            TYPE_TASK_DETAIL -> TaskDetailViewHolder.create(layoutInflater, parent, detailItemListener)
            TYPE_TASK_SPECIAL -> TaskItemViewHolder.create(layoutInflater, parent, simpleItemListener)
            TYPE_COUNT_DOWN -> ZalmeDorViewHolder.create(layoutInflater, parent, countDownListener)
            else -> TaskSimpleViewHolder.create(layoutInflater, parent, simpleItemListener)
        }
    }

    /**
     * Item move callback, forwarded to moveListener
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // The move is only passed on; neither items nor the submitted list is reordered here.
        moveListener?.onItemMoved(fromPosition, toPosition)
    }

    /**
     * removeAt throws if position is out of range. A copy is submitted because ListAdapter ignores
     * a list instance it already holds.
     */
    private fun removeItemAt(position: Int) {
        items?.removeAt(position)
        submitList(items?.toMutableList())
    }

    private fun removeItemAndRefresh(position: Int) {
        items?.removeAt(position)
        submitList(items?.toMutableList())
    }

    /**
     * Handle swipe action, forwarded to actionListener
     */
    fun handleSwipeAction(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
        // The holder must implement both types, one for the swipe type and reset, the other for
        // the task.
        if (viewHolder is TaskListItemTouchCallback.SwipeAction && viewHolder is TaskViewHolderBase) {
            val task = viewHolder.task
            val swipeAction = viewHolder as TaskListItemTouchCallback.SwipeAction
            val type = swipeAction.getType()
            actionListener?.onTaskChanged(task, type)
            // The swipe is reset after the listener has handled the change.
            swipeAction.reset()
            // Force refresh
            viewHolder.itemView.post {
                notifyItemChanged((viewHolder as TaskViewHolderBase).adapterPosition)
            }
        }
    }

    fun removeTask(task: Task?) {
        // The position is found in currentList but removed from items, so the two must be in step.
        // A missing match changes nothing.
        val position = currentList.indexOfFirst { it.data is Task && task?.tid == (it.data as Task).tid }
        if (position != -1) {
            items?.removeAt(position)
            submitList(items?.toMutableList())
        }
    }

    /**
     * items keeps the caller's list, while the adapter receives a copy. Later removals edit items
     * and submit a copy of it again.
     */
    fun setItems(newItems: ArrayList<TaskItem>?) {
        // The reference is kept, not copied, while the adapter receives a separate copy.
        items = newItems
        submitList(newItems?.toMutableList())
    }

    fun refreshRunningItem() {
        // Only TYPE_TASK rows are compared, so the cast to Task is safe to evaluate there. The
        // index comes from items and is used as an adapter position.
        val tid = TimerManager2.instance.tempTid
        val position = items?.indexOfFirst {
            it.type == TYPE_TASK && tid == (it.data as Task).tid
        } ?: -1
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * 将最新的 orderId 从 tasks 同步到当前列表中的旧 Task 对象。
     */
    fun syncOrderIds(tasks: List<Task>?) {
        // Fresh tasks are keyed by Task.id. List rows are then updated in place, with no diff or
        // rebind triggered here.
        val orderMap = HashMap<Long, Task>()
        // Every task must have a non-null id, or this throws. Rows are matched by their task's id
        // against Task.id.
        tasks?.forEach { t -> orderMap[t.id!!] = t }
        for (item in currentList) {
            // Only simple and detail rows are synced; special and count-down rows keep their
            // orderId.
            if (item.type != TYPE_TASK && item.type != TYPE_TASK_DETAIL) continue
            val t = item.data as? Task ?: continue
            val fresh = orderMap[t.id ?: continue] ?: continue
            // 仅更新 orderId
            t.orderId = fresh.orderId
        }
    }

    /**
     * 交换两个 Task 的 orderId，并标记为已更改。
     */
    fun swapTaskOrder(from: Task?, to: Task?) {
        // For example, from.orderId 5 and to.orderId 9 become 9 and 5, and both tasks are flagged
        // as changed. Nothing is redrawn or resubmitted.
        if (from != null && to != null) {
            Logger.tag("janedoe").debug("moveOrder before from=${from.orderId} to=${to.orderId}")
            val oid = from.orderId
            from.orderId = to.orderId
            to.orderId = oid
            from.isOrderChanged = true
            to.isOrderChanged = true
            Logger.tag("janedoe").debug("moveOrder after from=${from.orderId} to=${to.orderId}")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type code drives the holder choice in onCreateViewHolder.
        return getItem(position)?.type ?: super.getItemViewType(position)
    }

    val isFooterVisible: Boolean
        get() = showFooter

    fun findHeaderIndex(): Int {
        // Gives -1 when items is null or holds no header row.
        return items?.indexOfFirst { it.type == TYPE_ADD } ?: -1
    }

    fun getItems(): ArrayList<TaskItem>? = items

    /** Shows the rows a live list holds now. */
    fun submitList(list: androidx.lifecycle.LiveData<List<TaskItem>>) = submitList(list.value)

    /**
     * Finds the insertion position for a new task based on the current sort order,
     * checking the task items up to the header.
     *
     * @param task The task to be inserted
     * @param orderBy The current sort order clause
     * @return The insertion position
     */
    fun findInsertPosition(task: Task?, orderBy: String): Int {
        // Without a header, -1 is returned. Otherwise rows 0 to the header index are scanned, and
        // only TYPE_TASK rows are compared. The result is the first row the new task sorts ahead
        // of under the descending order; if there is none, the header index is returned. For
        // example, with priority order, a new priority 3 task and rows with priorities 5 and 2
        // before a header at 2, the result is 1. An unknown orderBy returns the header index.
        val headerIdx = findHeaderIndex()
        if (headerIdx < 0) return headerIdx

        var position = headerIdx
        for (j in 0..headerIdx) {
            val compareItem = items?.get(j)
            if (compareItem == null || compareItem.type != TYPE_TASK) continue

            val compareTask = compareItem.data as Task
            when (orderBy) {
                "priority desc, datetime(startTime) desc, title desc" -> {
                    if ((task?.priority ?: 0) > compareTask.priority) {
                        position = j
                        break
                    }
                }
                "datetime(startTime) desc, priority desc, title desc" -> {
                    // A missing or unparsable startTime counts as 0, so it sorts after any parsed
                    // time. A tie does not move the position.
                    val compareStart = compareTask.startTime?.let { it.parseDate()?.time } ?: 0L
                    val currentStart = task?.startTime?.let { it.parseDate()?.time } ?: 0L
                    if (currentStart > compareStart) {
                        position = j
                        break
                    }
                }
                "orderId desc, datetime(startTime) desc, priority desc, title desc" -> {
                    if ((task?.orderId ?: 0L) > compareTask.orderId) {
                        position = j
                        break
                    }
                }
                "title desc, datetime(startTime) desc, priority desc" -> {
                    // String.compareTo orders titles by character codes, and a null title on the
                    // new task counts as empty.
                    if ((task?.title ?: "").compareTo(compareTask.title) > 0) {
                        position = j
                        break
                    }
                }
            }
        }
        // This is the header index unless an earlier row was found.
        return position
    }
}
