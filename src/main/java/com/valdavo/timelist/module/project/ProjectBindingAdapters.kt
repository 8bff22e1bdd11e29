/*
 * Data-binding adapters for project views; setPageItems hands the bound list to the RecyclerView's
 * page adapter and tells it to refresh.
 */
package com.valdavo.timelist.module.project

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.Project

object ProjectBindingAdapters {
    /**
     * Requires the RecyclerView to already have a PageListAdapter set, since the cast throws for
     * any other adapter or none.
     */
    @BindingAdapter("setPageItems")
    @JvmStatic
    fun bindPageItems(recyclerView: RecyclerView, items: ArrayList<Project>) {
        (recyclerView.adapter as ProjectManagerFragment.PageListAdapter)
                .setItemsAndNotify(items)
    }

    // No-op binding.
    @BindingAdapter("pageColor")
    fun bindPageColor(imageView: ImageView, color: String) {
    }
}
