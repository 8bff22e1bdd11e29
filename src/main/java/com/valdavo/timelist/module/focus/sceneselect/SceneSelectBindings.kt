/*
 * Data binding adapter that pushes a list of strings into the SceneListAdapter of a RecyclerView.
 */
package com.valdavo.timelist.module.focus.sceneselect

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object SceneSelectBindings {

    @BindingAdapter("setSceneItems")
    @JvmStatic
    fun bindSceneItems(recyclerView: RecyclerView, items: ArrayList<String>?) {
        // The cast is unconditional, so the adapter must already be set when binding runs. A null
        // list is passed on unchanged.
        val adapter = recyclerView.adapter as FocusSceneSelectFragment.SceneListAdapter
        adapter.setItemsAndNotify(items)
    }

}
