package listener

import com.valdavo.timelist.db.entry.SubTask

/** A sub task was dragged from one position to another; items are the rows whose order changed. */
interface OnSubTaskOrderItemsListener {
    fun onSubTaskOrderItems(fromPosition: Int, toPosition: Int, items: List<SubTask>)
}
