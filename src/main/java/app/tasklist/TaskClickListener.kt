/*
 * Reports a click on a task's view, and the task may be null.
 */
package app.tasklist

import android.view.View
import com.valdavo.timelist.db.entry.Task

interface TaskClickListener {

	fun onTaskClick(v: View, t: Task?)

}
