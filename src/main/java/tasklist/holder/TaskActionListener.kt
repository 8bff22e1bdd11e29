/*
 * Callback taking a task together with its list position.
 */
package tasklist.holder

import com.valdavo.timelist.db.entry.Task

interface TaskActionListener {
    fun onTaskChanged(task: Task?, position: Int)
}
