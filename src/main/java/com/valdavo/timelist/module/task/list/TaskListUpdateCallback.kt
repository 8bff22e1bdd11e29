/*
 * Forwards list diff callbacks to a RecyclerView adapter as range notifications. It also records
 * the lowest inserted position. Events are dropped while the adapter is null. firstInsertPosition
 * is only reset by the caller.
 */
package com.valdavo.timelist.module.task.list

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class TaskListUpdateCallback : ListUpdateCallback {
    var adapter: RecyclerView.Adapter<*>? = null

    // Lowest position inserted so far, -1 if nothing was inserted
    var firstInsertPosition = -1

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter?.notifyItemRangeChanged(position, count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        // Keeps the minimum: inserts at 5 and then at 2 leave the value at 2.
        if (firstInsertPosition == -1 || firstInsertPosition > position) {
            firstInsertPosition = position
        }

        adapter?.notifyItemRangeInserted(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position, count)
    }

    /**
     * Has the same effect as assigning the adapter property directly.
     */
    fun setRecyclerAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
    }
}
