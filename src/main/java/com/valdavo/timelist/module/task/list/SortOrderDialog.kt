/*
 * Shows a single-choice sort dialog for the task list and turns the picked entry into an ordering
 * clause. The chosen index and clause are stored on the fragment's view model. The adapter is then
 * given the current task list, the list is refreshed, and the dialog is closed.
 */
package com.valdavo.timelist.module.task.list

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valdavo.timelist.R

class SortOrderDialog(
        private val menu: TaskListMenu,
        private val listFragment: TaskListFragment
) : TaskListMenu.SortListener {
    override fun onAction() {
        // If the menu has no context, no dialog is shown; otherwise the stored sortIndex
        // preselects the matching entry.
        menu.context?.let {
            AlertDialog.Builder(it, R.style.TL_AlertDialog)
                    .setTitle("排序")
                    .setSingleChoiceItems(arrayOf("自定义", "时间", "优先级", "标题"),
                            TaskListFragment.viewModelOf(listFragment).sortIndex
                    ) { di: DialogInterface, i: Int ->
                        onSortSelected(listFragment, di, i)
                    }
                    .setNegativeButton("取消") { di: DialogInterface, i: Int ->
                        onSortCancelled(di, i)
                    }.show()
        }
    }

    private fun onSortSelected(
            fragment: TaskListFragment,
            di: DialogInterface, i: Int
    ) {
        val viewModel = TaskListFragment.viewModelOf(fragment)
        viewModel.sortIndex = i
        // Indexes follow the four labels in order, so picking the third label (index 2) yields
        // "priority desc, datetime(startTime) desc, title desc"; any other index falls back to the
        // same clause as index 1.
        val s: String =
                when (i) {
                    0 -> "orderId desc, datetime(startTime) desc, priority desc, title desc"
                    1 ->
                        "datetime(startTime) desc, priority desc, title desc"
                    2 ->
                        "priority desc, datetime(startTime) desc, title desc"
                    3 -> "title desc, datetime(startTime) desc, priority desc"
                    else -> "datetime(startTime) desc, priority desc, title desc"
                }
        viewModel.sortClause = s
        val listAdapter = TaskListFragment.bindingOf(fragment).taskListView.taskListAdapter
        listAdapter.submitList(viewModel.taskList)
        // Runs only after both sortIndex and sortClause have been stored on the view model.
        viewModel.refreshList(true)
        di.dismiss()
    }

    /**
     * Does nothing, because the negative button of an AlertDialog closes the dialog by itself.
     */
    private fun onSortCancelled(di: DialogInterface, i: Int) {}

}
