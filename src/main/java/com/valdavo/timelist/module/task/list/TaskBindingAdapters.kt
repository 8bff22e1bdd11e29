/*
 * Binding adapters that let layout expressions feed task data into the list's custom views. The
 * data-binding runtime calls each static method whenever its attribute value changes. Most forward
 * the value to one setter on the view. The done-flag adapters choose between a paired mark and
 * unmark call. The date adapter parses the task's stored start and end strings and reformats them
 * before handing them to TaskDateView.
 */
package com.valdavo.timelist.module.task.list

import androidx.databinding.BindingAdapter
import app.util.formatDateTime
import app.util.parseDateTime
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.widget.TaskListDetailItem
import com.valdavo.timelist.module.task.list.widget.TaskListSimpleItem
import com.valdavo.timelist.module.task.list2.TaskDateView
import com.valdavo.timelist.module.task.widget.TaskConstraintLayout
import com.valdavo.timelist.module.task.widget.TaskTextView

object TaskBindingAdapters {

    @BindingAdapter("setTaskListSimpleItem")
    @JvmStatic
    fun bindTaskListSimpleItem(taskListSimpleItem: TaskListSimpleItem, task: Task?) {
        taskListSimpleItem.setTask(task)
    }

    @BindingAdapter("taskListDetailItem")
    @JvmStatic
    fun bindTaskListDetailItem(
        taskListDetailItem: TaskListDetailItem,
        task: Task?
    ) {
        taskListDetailItem.setTask(task)
    }

    @BindingAdapter("setTaskList")
    @JvmStatic
    fun bindTaskList(
        taskListView: TaskListView,
        list: ArrayList<TaskListAdapter.TaskItem>?
    ) {
        taskListView.setItems(list)
    }

    @BindingAdapter("taskDate")
    @JvmStatic
    fun bindTaskDate(
        taskDateView: TaskDateView,
        task: Task?
    ) {
        val format = "yyyy/MM/dd"
        val timeFormat = "HH:mm"
        val dateTimeFormat = "$format $timeFormat"
        // A null task does not equal true, so it takes the date-only branch, where the safe calls
        // pass null for both dates.
        if (task?.isIncludeTime() == true) {
            val startTimeDiff = task.startTime?.let { it.parseDateTime() }
                ?.let { it.formatDateTime(dateTimeFormat) }
            val endTimeDiff = task.endTime?.let { it.parseDateTime() }
                ?.let { it.formatDateTime(dateTimeFormat) }
            // The combined pattern contains exactly one space, so each split gives two parts:
            // index 0 is the date text and index 1 the HH:mm text. A missing start or end stays
            // null through every step.
            val startTime = startTimeDiff?.split(" ")
            val endTime = endTimeDiff?.split(" ")
            taskDateView.setDateTexts(
                startTime?.get(0),
                endTime?.get(0),
                startTime?.get(1),
                endTime?.get(1),
                displayTime = true,
            )
        } else {
            val startTimeDiff = task?.startTime?.let { it.parseDateTime() }
                ?.let { it.formatDateTime(format) }
            val endTimeDiff = task?.endTime?.let { it.parseDateTime() }
                ?.let { it.formatDateTime(format) }
            taskDateView.setDateTexts(
                startTimeDiff,
                endTimeDiff,
            )
        }
    }

    @BindingAdapter("taskItemDone")
    @JvmStatic
    fun bindTaskItemDone(
        taskConstraintLayout: TaskConstraintLayout,
        done: Boolean
    ) {
        // Both branches are needed so that a reused view once marked done is switched back when it
        // is bound to an undone task.
        if (done) {
            taskConstraintLayout.markDone()
        } else {
            taskConstraintLayout.markUndone()
        }
    }

    @BindingAdapter("taskItemTextDone")
    @JvmStatic
    fun bindTaskItemTextDone(
        taskTextView: TaskTextView,
        done: Boolean
    ) {
        if (done) {
            taskTextView.applyStrikeThrough()
        } else {
            taskTextView.removeStrikeThrough()
        }
    }

    @BindingAdapter("setToolbarTitle")
    @JvmStatic
    fun bindToolbarTitle(
        toolbar: TLToolBarLayout,
        project: Project?
    ) {
        // A null project gives a null title.
        toolbar.setTitle(project?.nameWithEmoji)
    }
}
