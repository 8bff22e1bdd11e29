/*
 * Each holder binds its Task through the data-binding layout. One click listener per row is set
 * when the holder is made.
 */
package com.valdavo.timelist.module.track.add

import android.content.Context
import android.view.ViewGroup
import app.databinding.TaskSelectListItemBinding
import com.valdavo.timelist.db.entry.Task
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import taskselect.OnItemClickListener

/** Task rows of TaskSelectDialog; a tap reports the row's task. */
class TaskAdapter(context: Context?) : BaseListAdapter<Task>(context) {
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Task> {
        val binding = TaskSelectListItemBinding.inflate(getInflater(), parent, false)
        val holder = object : BaseViewHolder<Task>(binding.root) {
            override fun bindItem(item: Task?) {
                super.bindItem(item)
                binding.setTask(item)
                binding.executePendingBindings()
            }
        }
        // The listener reads holder.getItem() at tap time, so a recycled row reports the task it
        // shows now. A null listener drops the tap.
        binding.root.setOnClickListener { onItemClickListener?.onItemClick(holder.getItem()) }
        return holder
    }
}
