/*
 * Builds the task selection dialog's layout and finds its three views once, through the
 * companion's inflate. Assigning viewModel keeps rvTask's TaskAdapter in step with the view
 * model's observable task list, and any list change refills the adapter with a fresh copy. rvTask
 * needs its adapter before viewModel is assigned; otherwise the first fill is skipped until the
 * list next changes.
 */
package com.valdavo.timelist.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.track.add.TaskAdapter
import taskselect.TaskSelectViewModel

/**
 * Views of tl_dialog_task_select. Setting the view model shows its tasks in rvTask and follows
 * their changes, as a generated binding would.
 */
class DialogTaskSelectBinding private constructor(val root: View) {
    val btnCancel: TextView = root.findViewById(R.id.btnCancel)
    val btnSelect: TextView = root.findViewById(R.id.btnSelect)
    val rvTask: RecyclerView = root.findViewById(R.id.rvTask)

    var viewModel: TaskSelectViewModel? = null
        set(value) {
            // The callback is detached from the old list first, so a replaced view model's list no
            // longer refreshes this dialog.
            field?.tasks?.removeOnListChangedCallback(tasksChanged)
            field = value
            value?.tasks?.addOnListChangedCallback(tasksChanged)
            showTasks()
        }

    /**
     * Every kind of change reloads the whole list, and the positions and counts passed in are
     * ignored.
     */
    private val tasksChanged = object : ObservableList.OnListChangedCallback<ObservableList<Task>>() {
        override fun onChanged(sender: ObservableList<Task>) = showTasks()
        override fun onItemRangeChanged(sender: ObservableList<Task>, start: Int, count: Int) = showTasks()
        override fun onItemRangeInserted(sender: ObservableList<Task>, start: Int, count: Int) = showTasks()
        override fun onItemRangeMoved(sender: ObservableList<Task>, from: Int, to: Int, count: Int) = showTasks()
        override fun onItemRangeRemoved(sender: ObservableList<Task>, start: Int, count: Int) = showTasks()
    }

    /**
     * Copies into a new ArrayList, so the adapter never holds the observable list itself. A null
     * view model shows an empty list, and nothing happens while rvTask has no TaskAdapter.
     */
    private fun showTasks() {
        (rvTask.adapter as? TaskAdapter)?.setItemsAndNotify(ArrayList(viewModel?.tasks ?: emptyList<Task>()))
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogTaskSelectBinding(inflater.inflate(R.layout.tl_dialog_task_select, parent, attachToParent))
    }
}
