/*
 * Adapts the shared view holder to typed subclasses: bindItem keeps the raw TaskItem in item2,
 * then casts its data to T for bind.
 */
package com.valdavo.timelist.module.task.list

import android.view.View
import recycler.BaseViewHolder

abstract class BaseItemViewHolder<T>(root: View) :
    BaseViewHolder<TaskListAdapter.TaskItem>(root) {

    var item2: TaskListAdapter.TaskItem? = null

    abstract fun bind(item: T?)

    override fun bindItem(item: TaskListAdapter.TaskItem?) {
        item2 = item
        bind(item?.data as T?)
    }
}
