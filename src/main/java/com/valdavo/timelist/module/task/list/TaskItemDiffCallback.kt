/*
 * Item rules for a list adapter's diffing: DiffUtil asks whether two TaskItem entries are the same
 * item and, if so, whether their contents match, and both answers come from TaskItem itself.
 */
package com.valdavo.timelist.module.task.list

import androidx.recyclerview.widget.DiffUtil

class TaskItemDiffCallback : DiffUtil.ItemCallback<TaskListAdapter.TaskItem>() {

    override fun areItemsTheSame(
        oldItem: TaskListAdapter.TaskItem,
        newItem: TaskListAdapter.TaskItem
    ): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(
        oldItem: TaskListAdapter.TaskItem,
        newItem: TaskListAdapter.TaskItem
    ): Boolean {
        return oldItem.isSameContent(newItem)
    }
}
