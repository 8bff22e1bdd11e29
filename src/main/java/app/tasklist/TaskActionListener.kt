/*
 * Reports an action on a possibly null task, identified by an integer code.
 */
package app.tasklist

import com.valdavo.timelist.db.entry.Task

interface TaskActionListener {
	fun onTaskAction(task: Task?, action: Int)
}
