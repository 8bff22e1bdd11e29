/*
 * Lets the user reorder RecyclerView rows by dragging them up or down and forwards each drag event
 * to one optional listener, which owns the data changes. ItemTouchHelper drives the calls:
 * onSelectedChanged when a drag starts, onMove for each row crossed, and clearView when the row is
 * released.
 */
package com.valdavo.timelist.module.project

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemMoveCallback : ItemTouchHelper.Callback() {
    var listener: Listener? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags are 0, so ItemTouchHelper never starts a swipe and does not reach onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        listener?.onMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move happened, so the listener must move the
        // item in the adapter itself; adapterPosition can be RecyclerView.NO_POSITION during
        // layout changes.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener?.onSwiped(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        listener?.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        listener?.onClearView(recyclerView, viewHolder)
    }

    interface Listener {
        fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
        fun onMove(from: Int, to: Int)
        fun onSwiped(position: Int)
        fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
    }
}
