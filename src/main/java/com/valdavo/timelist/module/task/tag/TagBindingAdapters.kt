package com.valdavo.timelist.module.task.tag

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout

object TagBindingAdapters {

    @JvmStatic
    @BindingAdapter("tagItems")
    fun bindTagItems(tagFlexBoxLayout: TagFlexBoxLayout, items: ArrayList<Tag>?) {
        // The pick list ends with the "添加标签" entry that opens the new-tag dialog (a copy: the
        // bound list itself stays the user's tags).
        tagFlexBoxLayout.setTagList(items?.let { ArrayList(it).apply { add(Tag("添加标签", "#63606F")) } })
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
