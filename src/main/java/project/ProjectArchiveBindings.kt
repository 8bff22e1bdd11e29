/*
 * Binding adapter that pushes an archived-project list into a RecyclerView's existing adapter,
 * which must already be a ProjectArchiveManagerListAdapter.
 */
package project

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.ProjectArchiveManagerListAdapter

object ProjectArchiveBindings{
    @BindingAdapter("setPageArchiveItems")
    @JvmStatic
    fun setPageArchiveItems(recyclerView: RecyclerView, list: ArrayList<Project>?) {
        // The cast throws if no adapter, or an adapter of another type, is set.
        val adapter: ProjectArchiveManagerListAdapter = recyclerView.adapter as ProjectArchiveManagerListAdapter
        adapter.setItemsAndNotify(list)
    }
}
