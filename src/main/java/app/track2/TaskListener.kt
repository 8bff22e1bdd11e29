/*
 * Callback fired when a task is picked; the task may be null.
 */
package app.track2

import com.valdavo.timelist.db.entry.Task

/**
 * ----------------------------------------
 * 选择了任务
 * ----------------------------------------
 */

interface TaskListener {

    fun onTaskSelected(task: Task?)
}
