/*
 * Provides a static data-binding adapter so a layout's taskList attribute passes its task list,
 * possibly null, to TaskListView2.setItems.
 */
package app.tasklist

import androidx.databinding.BindingAdapter
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list2.TaskListView2

/**
 * TaskListBindings: DataBinding 辅助类
 */
object TaskListBindings {

    @JvmStatic
    @BindingAdapter("taskList")
    fun setTaskList(taskListView: TaskListView2, tasks: ArrayList<Task>?) {
        taskListView.setItems(tasks)
    }
}
