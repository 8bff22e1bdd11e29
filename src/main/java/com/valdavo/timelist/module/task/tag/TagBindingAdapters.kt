package com.valdavo.timelist.module.task.tag

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout

object TagBindingAdapters {

    @JvmStatic
    @BindingAdapter("tagItems")
    fun bindTagItems(tagFlexBoxLayout: TagFlexBoxLayout, items: ArrayList<Tag>?) {
        tagFlexBoxLayout.setTagList(items)
    }

    @JvmStatic
    @BindingAdapter("setTags")
    fun bindTags(recyclerView: RecyclerView, tags: ArrayList<Tag>?) {
        // The RecyclerView must already hold a TagAddListAdapter. Any other adapter, or none,
        // makes this cast throw.
        val adapter = recyclerView.adapter as TagAddFragment.TagAddListAdapter
        adapter.setItemsAndNotify(tags)
    }
}
