/*
 * Reports a task's checked-state change along with the view that triggered it.
 */
package app.tasklist

import android.view.View
import com.valdavo.timelist.db.entry.Task

interface TaskCheckListener {

	fun onCheckChanged(v: View, task: Task?, isCheck: Boolean)

}
