/*
 * Extension factories that build lambdas for list events from a delegate or fragment. Each lambda
 * captures its receiver and acts on that receiver's data binding or activity when invoked. Two of
 * them defer their work by posting to a view with a delay.
 */
package app.tasklist

import app.databinding.TaskListFragment2Binding
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.list2.TaskListFragment2
import com.valdavo.timelist.module.task.list2.TaskListFragmentMvvmDelegate
import com.valdavo.timelist.module.task.widget.TaskDatePickDialog
import logging.Logger

/**
 * description ： 回调工厂，将 fragment 和 vm 的逻辑集中管理
 */
fun TaskListFragmentMvvmDelegate.checkedTaskCallback(): () -> Unit = {
	Logger.tag("tl_debug").d("checkedTaskLiveData")
	dataBinding.root
		.postDelayed({ clearCheckedTask(this) }, 400)
}

/**
 * Runs 400 ms after a check event and refetches tasks with false, posted through the root view.
 */
private fun clearCheckedTask(delegate: TaskListFragmentMvvmDelegate) {
	delegate.fetchTasks(false)
}

/**
 * Maps each load event string to the matching refresh-layout finish call, and any other string is
 * ignored.
 */
fun TaskListFragmentMvvmDelegate.loadStateCallback(): (String) -> Unit = { ev: String ->
	when (ev) {
		"load_success" -> dataBinding.refreshLayout.finishRefresh()
		"load_more_success_no_more_data" -> dataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
		"load_more_success" -> dataBinding.refreshLayout.finishLoadMore()
	}
}

/**
 * Forwards the project only when the host activity is a MainActivity; otherwise the selection is
 * dropped.
 */
fun TaskListFragment2.projectSelectCallback(): (Project) -> Unit = { project: Project ->
	val activity = this.activity
	if (activity is MainActivity) {
		activity.selectProject(project)
	}
}

fun TaskListFragmentMvvmDelegate.taskUpdateCallback(): (Task) -> Unit = { task: Task ->
	dataBinding.taskListView.updateTask(task)
}

/**
 * Waits 200 ms before smooth-scrolling the list to the given position.
 */
fun TaskListFragmentMvvmDelegate.scrollToTopCallback(): (Int) -> Unit = { position: Int ->
	dataBinding.taskListView.postDelayed({ smoothScrollTo(this, position) }, 200)
}

private fun smoothScrollTo(delegate: TaskListFragmentMvvmDelegate, position: Int) {
	delegate.dataBinding.taskListView.smoothScrollToPosition(position)
}

/**
 * Shows a date-range dialog seeded with the given dates, under the tag task_cal.
 */
fun TaskListFragment2.datePickCallback(): (String?, String?) -> Unit = { startDate: String?, endDate: String? ->
	val dialog = TaskDatePickDialog()
	dialog.startDate = startDate
	dialog.endDate = endDate

	dialog.rangeCallback = object : TaskDatePickDialog.RangeCallback {
		override fun onRangeSelected(startDate: String?, endDate: String?) {
			// todo 日期回调
		}
	}
	dialog.show(childFragmentManager, "task_cal")
}
