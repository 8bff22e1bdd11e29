package com.valdavo.timelist.module.task.list

import com.valdavo.timelist.db.entry.Task

/** The older task list's rows. */
class TaskList {
    /** A row of the list: a task and its state (1 done, 0 not). */
    class TaskItem(val task: Task? = null, var state: Int = task?.state ?: 0)
}
