/*
 * Data-binding adapter that passes a nullable task list to a RecyclerView; the view's adapter must
 * already be a TaskArchiveListAdapter, otherwise the cast throws.
 */
package app.task.viewmodel

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.archive.TaskArchiveListAdapter

@Suppress("unused")
object BindingAdapters {
    /**
     * 任务列表
     */
    @BindingAdapter("setArchiveTaskItems")
    @JvmStatic
    fun bindArchiveTasks(recyclerView: RecyclerView, list: ArrayList<Task>?) {
        (recyclerView.adapter as TaskArchiveListAdapter).setItemsAndNotify(list)
    }

}
