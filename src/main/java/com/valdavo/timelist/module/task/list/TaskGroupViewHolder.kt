/*
 * Shows a group header row in the task list and toggles its expanded state when the row is tapped.
 * The expanded state is kept in two places: the bound TaskGroupItem's expanded flag, and the arrow
 * image's tag string, which onRootClick reads back as the current state. A tap flips both, swaps
 * the arrow icon and tells the optional listener. Before any bind the tag is null, which reads as
 * collapsed.
 */
package com.valdavo.timelist.module.task.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TaskDoneTitleItemBinding
import com.valdavo.timelist.R

/**
 * 任务分组标题，点击切换展开状态
 */
class TaskGroupViewHolder(private val binding: TaskDoneTitleItemBinding,
                                private val listener: OnExpandChangeListener? = null) :
    BaseItemViewHolder<TaskGroupViewHolder.TaskGroupItem>(binding.root) {

    class TaskGroupItem(var title: String = "已完成", var expanded: Boolean = false)
    interface OnExpandChangeListener {
        fun onExpandChanged(expanded: Boolean)
    }
    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
            listener: OnExpandChangeListener? = null,
        ): TaskGroupViewHolder {
            val binding = TaskDoneTitleItemBinding.inflate(layoutInflater, group, false)
            return TaskGroupViewHolder(binding,listener)
        }
    }


    init {
        binding.root.setOnClickListener {
            onRootClick(it)
        }

        binding.doneMore.setOnClickListener {
            onArrowClick(it)
        }
    }

    private fun onArrowClick(view: View) {

    }

    private fun onRootClick(view: View) {
        // The tag is the source of truth here, not the item; a null tag or any value other than
        // "true" counts as collapsed.
        val expanded = binding.doneArrow.tag == "true"
        binding.item?.let {
            it.expanded = !expanded
        }
        setExpandedState(!expanded)
        listener?.onExpandChanged(!expanded)
    }

    private fun setExpandedState(expanded: Boolean) {
        binding.doneArrow.tag = if (expanded) "true" else "false"
        if (expanded) {
            binding.doneArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
        } else {
            binding.doneArrow.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp)
        }
    }

    override fun bind(item: TaskGroupItem?) {
        binding.setItem(item)
        binding.doneTitle.text = item?.title
        // A null item or a missing flag shows the row collapsed.
        setExpandedState(item?.expanded ?: false)
    }
}
