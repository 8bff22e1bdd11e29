/*
 * Shows a task's subtasks as an editable list that the user can reorder by dragging. The view
 * builds its adapter with three blank subtasks and attaches the drag callback. It also hands the
 * adapter two lookups that find the edit field above or below a row, so focus can move between
 * rows. The adapter owns the list and forwards item clicks, checks, adds and deletes to listeners
 * set on the view. During a drag it swaps orderIds and then reports the changed items. Reading
 * subTasks renumbers every row and returns only the rows that are not empty.
 */
package com.valdavo.timelist.module.task.subtask

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.utilities.KeyboardUtils
import listener.OnSubTaskCheckedListener
import listener.OnSubTaskItemAddClickListener
import listener.OnSubTaskItemClickListener
import listener.OnSubTaskItemDeleteClickListener
import listener.OnSubTaskOrderItemsListener
import java.util.Collections
import kotlin.jvm.JvmOverloads

/**
 * 辅助任务列表
 */

class SubTaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Walks the on-screen children and returns the edit field of the child laid out just before
     * the one holding editText. It returns null when that row is the first child or is not found.
     * Positions here are child indices, not adapter positions.
     */
    private val findAboveEditText: (editText: EditText) -> EditText? =
        { editText ->
            var aboveEditText: EditText? = null
            for (i in this.childCount - 1 downTo 0) {
                val view = this.getChildAt(i) as SubTaskItemView
                if (view.editText == editText && i != 0) {
                    aboveEditText =
                        (this.getChildAt(i - 1) as SubTaskItemView).editText
                }
            }
            aboveEditText
        }

    /**
     * Ignores its argument and finds the child whose edit field has focus, then returns the next
     * child's field. It returns null when the focused row is last or when nothing has focus.
     */
    private val findNextEditText: (editText: EditText) -> EditText? =
        {
            var nextEditText: EditText? = null
            for (i in 0 until this.childCount) {
                val view = this.getChildAt(i) as SubTaskItemView
                if (view.editText.hasFocus()) {
                    if (i + 1 < this.childCount) {
                        nextEditText =
                            (this.getChildAt(i + 1) as SubTaskItemView).editText
                    }
                }
            }
            nextEditText
        }

    init {
        // View type 0 is the only type this adapter uses, so the pool never keeps views of it for
        // reuse.
        recycledViewPool.setMaxRecycledViews(0, 0)
        layoutManager = LinearLayoutManager(context)
        // The three blank subtasks give empty rows to type into until setItems replaces the list.
        // The lookups are set here, before setAdapter, because each holder copies them when it is
        // created.
        val adapter = SubTaskAdapter(
            this,
            arrayListOf(SubTask(), SubTask(), SubTask())
        ).apply {
            findAboveEditText = this@SubTaskListView.findAboveEditText
            findNextEditText = this@SubTaskListView.findNextEditText
        }

        setAdapter(adapter)
        ItemTouchHelper(SubTaskItemTouchCallback(adapter)).apply {
            attachToRecyclerView(this@SubTaskListView)
        }
    }

    /**
     * Appends a blank subtask, and the adapter then moves focus to its row.
     */
    fun addEmptySubTask() = subTaskAdapter.addItem(SubTask())

    fun removeSubTask(subTask: SubTask?) {
        subTask ?: return
        subTaskAdapter.removeItem(subTask)
    }

    fun hideKeyboard() {
        // Posted so it runs after pending layout and focus changes; if nothing in the list has
        // focus, nothing happens.
        post {
            val focusedView = findFocus() ?: return@post
            KeyboardUtils.hideSoftInput(focusedView)
        }
    }

    /**
     * 添加 SubTask 后，聚焦到最后一个（新加的一行）
     */
    private fun requestFocusLastItem() {
        // Posted so the row inserted by addItem has been laid out as the last child before it is
        // asked to focus.
        post {
            (children.lastOrNull() as? SubTaskItemView)?.focusEdit()
        }
    }

    /**
     * The view is hidden when the list is empty. The list is kept by reference, not copied, so
     * later adds, removes and drags change the caller's list.
     */
    fun setItems(items: ArrayList<SubTask>) {
        if (items.isEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
        subTaskAdapter.setItems(items)
    }

    /**
     * Writes each row's index into its orderId before dropping empty rows, so rows A, empty, B
     * return A with orderId 0 and B with orderId 2. Each read changes the items in place.
     */
    val subTasks: List<SubTask>
        get() = subTaskAdapter.getItems().mapIndexed { index, item -> item.apply { orderId = index } }
            .filter { it.isEmptyData().not() }

    private val subTaskAdapter: SubTaskAdapter
        get() = adapter as SubTaskAdapter

    fun setOnSubTaskCheckedListener(onSubTaskCheckedListener: OnSubTaskCheckedListener) {
        subTaskAdapter.onSubTaskCheckedListener = onSubTaskCheckedListener
    }

    fun setOnSubTaskItemAddClickListener(onSubTaskItemAddClickListener: OnSubTaskItemAddClickListener?) {
        subTaskAdapter.onSubTaskItemAddClickListener = onSubTaskItemAddClickListener
    }

    fun setOnSubTaskItemClickListener(onSubTaskItemClickListener: OnSubTaskItemClickListener) {
        subTaskAdapter.onSubTaskItemClickListener = onSubTaskItemClickListener
    }

    fun setOnSubTaskItemDeleteClickListener(onSubTaskItemDeleteClickListener: OnSubTaskItemDeleteClickListener) {
        subTaskAdapter.onSubTaskItemDeleteClickListener = onSubTaskItemDeleteClickListener
    }

    fun setOnSubTaskOrderItemsListener(onSubTaskOrderItemsListener: OnSubTaskOrderItemsListener?) {
        subTaskAdapter.onSubTaskOrderItemsListener = onSubTaskOrderItemsListener
    }

    class SubTaskViewHolder(
        itemView: View,
        onSubTaskItemClickListener: OnSubTaskItemClickListener?,
        onSubTaskCheckedListener: OnSubTaskCheckedListener?,
        onSubTaskItemAddClickListener: OnSubTaskItemAddClickListener?,
        onSubTaskItemDeleteClickListener: OnSubTaskItemDeleteClickListener?,
        findAboveEditText: ((editText: EditText) -> EditText?)?,
        findNextEditText: ((editText: EditText) -> EditText?)?
    ) : ViewHolder(itemView) {

        /**
         * Listeners and lookups are set on the item view once, when the holder is created; bind
         * only changes the subtask shown.
         */
        private val subTaskItemView: SubTaskItemView =
            itemView.findViewById<SubTaskItemView>(R.id.subTaskItemView).apply {
                this.onSubTaskItemClickListener = onSubTaskItemClickListener
                this.onSubTaskCheckedListener = onSubTaskCheckedListener
                this.onSubTaskItemDeleteClickListener = onSubTaskItemDeleteClickListener
                this.onSubTaskItemAddClickListener = onSubTaskItemAddClickListener
                this.findAboveEditText = findAboveEditText
                this.findNextEditText = findNextEditText
            }

        fun bind(subTask: SubTask) = subTaskItemView.bind(subTask)

    }

    class SubTaskAdapter(
        private val subTaskListView: SubTaskListView,
        private var items: ArrayList<SubTask> = arrayListOf()
    ) : Adapter<SubTaskViewHolder>() {

        private val layoutInflater: LayoutInflater = LayoutInflater.from(subTaskListView.context)

        var findAboveEditText: ((editText: EditText) -> EditText?)? = null
        var findNextEditText: ((editText: EditText) -> EditText?)? = null
        var onSubTaskItemClickListener: OnSubTaskItemClickListener? = null
        var onSubTaskCheckedListener: OnSubTaskCheckedListener? = null
        var onSubTaskItemAddClickListener: OnSubTaskItemAddClickListener? = null
        var onSubTaskItemDeleteClickListener: OnSubTaskItemDeleteClickListener? = null
        var onSubTaskOrderItemsListener: OnSubTaskOrderItemsListener? = null

        override fun getItemCount() = items.size

        fun getItems(): ArrayList<SubTask> = items

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: ArrayList<SubTask>) {
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * Each listener is wrapped in an object that reads the adapter's field at call time, so a
         * listener set after the holder exists still fires and a missing one does nothing. The two
         * lookups are passed as they are now, so changing them later does not reach existing
         * holders.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubTaskViewHolder {
            val view = layoutInflater.inflate(R.layout.tl_sub_task_item_view, parent, false)
            return SubTaskViewHolder(
                view,
                object : OnSubTaskItemClickListener {
                    override fun onItemClick() =
                        onSubTaskItemClickListener?.onItemClick() ?: Unit
                },
                object : OnSubTaskCheckedListener {
                    override fun onChecked(subTask: SubTask?) =
                        onSubTaskCheckedListener?.onChecked(subTask) ?: Unit
                },
                object : OnSubTaskItemAddClickListener {
                    override fun onAddClick() =
                        onSubTaskItemAddClickListener?.onAddClick() ?: Unit
                },
                object : OnSubTaskItemDeleteClickListener {
                    override fun onDeleteClick(subTask: SubTask?) =
                        onSubTaskItemDeleteClickListener?.onDeleteClick(subTask) ?: Unit
                },
                findAboveEditText,
                findNextEditText
            )
        }

        override fun onBindViewHolder(holder: SubTaskViewHolder, position: Int) {
            holder.bind(items[position])
        }

        fun addItem(subTask: SubTask) {
            // The row is added at the end and notified at lastIndex, before focus moves to it.
            items.add(subTask)
            notifyItemInserted(items.lastIndex)
            subTaskListView.requestFocusLastItem()
        }

        fun removeItem(subTask: SubTask) {
            // indexOf gives the position of the first item equal to subTask.
            val position = items.indexOf(subTask)
            items.removeAt(position)
            notifyItemRemoved(position)
        }

        /**
         * Swaps the two orderIds and flags both items, so notifyOrderChanged reports them. If from
         * has orderId 2 and to has 5, from gets 5 and to gets 2. The two items change places in
         * items too, so the list keeps the order shown.
         */
        fun moveItem(fromPosition: Int, toPosition: Int) {
            val fromSubTask = items[fromPosition]
            val toSubTask = items[toPosition]
            fromSubTask.isOrderChanged = true
            toSubTask.isOrderChanged = true
            val tempOrderId = toSubTask.orderId
            toSubTask.apply { orderId = fromSubTask.orderId }
            fromSubTask.apply { orderId = tempOrderId }
            Collections.swap(items, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }

        /**
         * Called by the drag callback when a drag ends. The positions are the drag's first source
         * and last target, and the list holds every item with isOrderChanged set, in current
         * order.
         */
        fun notifyOrderChanged(fromPosition: Int, toPosition: Int) {
            onSubTaskOrderItemsListener?.onSubTaskOrderItems(
                fromPosition,
                toPosition,
                items.filter { it.isOrderChanged }
            )
        }
    }
}
