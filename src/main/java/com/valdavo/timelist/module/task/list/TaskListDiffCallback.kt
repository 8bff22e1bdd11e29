/*
 * Diffs two fixed snapshot lists by position for DiffUtil. Sizes come straight from the lists, and
 * both comparisons look up each position and ask the new item to compare itself with the old one.
 */
package com.valdavo.timelist.module.task.list

import androidx.recyclerview.widget.DiffUtil

class TaskListDiffCallback(
    private val oldList: List<TaskListAdapter.TaskItem>,
    private val newList: List<TaskListAdapter.TaskItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The new item is the receiver here, the reverse of TaskItemDiffCallback's order.
        return newList[newItemPosition].isSameItem(oldList[oldItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].isSameContent(oldList[oldItemPosition])
    }
}
