/*
 * Lets the user reorder subtask rows by dragging them up or down, with swiping turned off. Each
 * drag step swaps the two rows in the adapter at once and remembers the drag's first source and
 * latest target positions. When the drag ends, the row is deselected, both positions go to the
 * adapter's order-changed report, and the pair is reset for the next drag.
 */
package com.valdavo.timelist.module.task.subtask

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.module.task.subtask.SubTaskListView.SubTaskAdapter

class SubTaskItemTouchCallback(private val adapter: SubTaskAdapter) : ItemTouchHelper.Callback() {

    /**
     * Set only on the first onMove of a drag: dragging 0 to 1, then 1 to 2, leaves 0 here and 2 in
     * dragToPosition. If a drag ends with no move, both stay NO_POSITION and clearView reports -1,
     * -1.
     */
    var dragFromPosition: Int = RecyclerView.NO_POSITION
    var dragToPosition: Int = RecyclerView.NO_POSITION

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.getItems()
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (dragFromPosition == RecyclerView.NO_POSITION) {
            dragFromPosition = fromPosition
        }
        // 到达更新的目标位置
        dragToPosition = toPosition
        adapter.moveItem(fromPosition, toPosition)
        // 处理结束后，返回 true 表示已经移动了
        return true
    }

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Marks the row as selected while it is dragged; clearView clears the mark.
            viewHolder?.itemView?.isSelected = true
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.isSelected = false
        adapter.notifyOrderChanged(dragFromPosition, dragToPosition)
        dragFromPosition = RecyclerView.NO_POSITION
        dragToPosition = RecyclerView.NO_POSITION
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // No swipe directions are given, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
