/*
 * Adds a toggle callback to the click listener; both default to no-ops, so implementers override
 * only what they need.
 */
package app.listener

import android.view.View
import com.valdavo.timelist.db.entry.Task

interface TaskItemActionListener : TaskItemListener { // 动作事件处理接口
    override fun onTaskClick(view: View, task: Task?) {
        super.onTaskClick(view, task)
    }
    fun onTaskToggle(view: View, task: Task?, isChecked: Boolean) {}
}
