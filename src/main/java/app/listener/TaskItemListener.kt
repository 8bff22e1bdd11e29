/*
 * Click callback for a task row; the default body does nothing.
 */
package app.listener

import android.view.View
import com.valdavo.timelist.db.entry.Task

open interface TaskItemListener {

    fun onTaskClick(view: View, task: Task?) {}

}
