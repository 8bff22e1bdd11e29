/*
 * Data-binding adapters that push a task's bound values into the custom task detail and list
 * views. Several adapters return early when the bound list or date is null, so the view keeps what
 * it last showed. Others pass a possibly null value straight through, or add fixed text to it
 * first. The tag adapter replaces the tags and then posts a re-layout 100 ms later.
 */
package com.valdavo.timelist.module.task.detail

import androidx.databinding.BindingAdapter

import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.widget.TaskTimeTrackView
import com.valdavo.timelist.module.task.subtask.SubTaskListView
import com.valdavo.timelist.module.task.widget.SubTaskLayout
import com.valdavo.timelist.module.task.widget.TagFlexBoxLayout

import java.util.ArrayList
import java.util.Date

object TaskDetailBindings {

    @JvmStatic
    @BindingAdapter(value = ["setSubTask"])
    fun bindSubTask(subTaskLayout: SubTaskLayout?, subTaskList: ArrayList<SubTask>?) {
        // Only a null list is skipped; an empty list still replaces the layout's items.
        if (null != subTaskList) {
            subTaskLayout?.items = subTaskList
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setSubTaskView"])
    fun bindSubTaskView(subTaskListView: SubTaskListView?, subTaskList: ArrayList<SubTask>?) {
        // As with the layout adapter, null keeps the current items and an empty list clears them.
        if (null != subTaskList) {
            subTaskListView?.setItems(subTaskList)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setTaskDate"])
    fun bindTaskDate(taskDateLayout: TaskDateLayout?, date: Date?) {
        // A null date leaves the previously shown date in place rather than clearing it.
        if (null != date) {
            taskDateLayout?.taskDate = date
        }
    }

    @BindingAdapter(value = ["setTaskDuration"])
    @JvmStatic
    fun bindTaskDuration(taskTimeTrackView: TaskTimeTrackView, duration: String?) {
        // Unlike the list adapters, a null duration is handed to the view, which decides how to
        // show it.
        taskTimeTrackView.setTrackTime(duration)
    }

    @BindingAdapter(value = ["setTaskDurationText"])
    @JvmStatic
    fun bindTaskDurationText(taskDetailTrackItemView: TaskDetailTrackItemView, duration: String?) {
        // The duration is shown after a fixed label prefix.
        taskDetailTrackItemView.setDurationText("总用时：" + duration)
    }

    @BindingAdapter(value = ["setTaskFocusTimes"])
    @JvmStatic
    fun bindTaskFocusTimes(taskTimeTrackView: TaskTimeTrackView, focusTimes: Long) {
        // The count is turned into text with a fixed suffix, so 3 becomes "3" followed by that
        // suffix.
        taskTimeTrackView.setFocusTimes("" + focusTimes + "次")
    }

    @BindingAdapter(value = ["taskDetailEditTextDone"])
    @JvmStatic
    fun bindTaskDetailEditTextDone(taskDetailEditText: TaskDetailEditText, state: Boolean) {
        // Both branches are needed so a rebound view drops the done style when the flag turns
        // false.
        if (state) {
            taskDetailEditText.applyDoneStyle()
        } else {
            taskDetailEditText.clearDoneStyle()
        }
    }

    @BindingAdapter(value = ["setTaskPriority"])
    @JvmStatic
    fun bindTaskPriority(taskPriorityLayout: TaskPriorityLayout, task: Task?) {
        // A null task passes a null priority to the layout rather than skipping the call.
        taskPriorityLayout.setTaskPriority(task?.priority)
    }

    @BindingAdapter(value = ["setTaskTags"])
    @JvmStatic
    fun bindTaskTags(tagFlexBoxLayout: TagFlexBoxLayout?, tagList: ArrayList<Tag>?) {
        if (null == tagList) return
        tagFlexBoxLayout?.setTagList(tagList)
        // Re-layout once the new tags have been added
        tagFlexBoxLayout?.postDelayed({ requestLayoutDelayed(tagFlexBoxLayout) }, 100)
    }

    /**
     * Runs from the runnable posted on the tag layout, so it executes on that view's UI thread.
     */
    private fun requestLayoutDelayed(tagFlexBoxLayout: TagFlexBoxLayout) {
        tagFlexBoxLayout.requestLayout()
    }

    @BindingAdapter(value = ["taskDetailBottomViewDone"])
    @JvmStatic
    fun bindTaskDetailBottomViewDone(taskDetailBottomView: TaskDetailBottomView, state: Boolean) {
    }


}
