package com.valdavo.timelist.module.task.list

import android.view.View
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.ZalmeDor

/** What the older task list does with its rows: TaskListView hands each row event on. */
class TaskSwipeHelper {
    interface TaskListItemActionListener {
        /** A swipe chose an action: 2, 3 start a timer, 4 completes, 5 deletes. */
        fun onTaskActionSelected(task: Task?, type: Int)
        fun onTaskItemClick(view: View, task: Task?)
        fun onTaskDoneChanged(view: View, task: Task?, done: Boolean)
        fun onTaskDeleteRequested(view: View, task: Task?)
        fun onTaskTitleDoneClick(view: View, task: Task?)
        fun onZalmeDorClick(view: View, cd: ZalmeDor?)
        fun onTaskMoved(fromPosition: Int, toPosition: Int)
        fun onSwipeTypeChanged(isExpand: Boolean)
    }
}
