/*
 * A list adapter for archived tasks. Each row gets a fresh data binding that receives the shared
 * click listener when the row is created. Its holder then hands the bound Task to that binding.
 */
package com.valdavo.timelist.module.task.archive

import android.content.Context
import android.view.ViewGroup
import app.databinding.TaskArchiveListItemBinding
import com.valdavo.timelist.db.entry.Task
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class TaskArchiveListAdapter(paramContext: Context?) :
    BaseListAdapter<Task>(paramContext) {
    /**
     * This is read only in onCreateViewHolder, so it has to be set before rows are created. Rows
     * that already exist keep the listener they were given.
     */
    var clickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Task> {
        val itemBinding = TaskArchiveListItemBinding.inflate(getInflater(), parent, false)
        itemBinding.setArchiveItem(this.clickListener)
        return TaskArchiveViewHolder(itemBinding)
    }

    interface OnItemClickListener {
        fun onItemClick(paramTask: Task?)
    }

    class TaskArchiveViewHolder(private val binding: TaskArchiveListItemBinding) :
        BaseViewHolder<Task>(binding.root) {
        /**
         * A null task is passed straight to the binding.
         */
        override fun bindItem(paramTask: Task?) {
            this.binding.setTask(paramTask)
        }
    }
}
