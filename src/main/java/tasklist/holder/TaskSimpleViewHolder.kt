/*
 * Keeps the same swipe bookkeeping as the detail holder, storing the action in item2's variant and
 * resetting it to 0, but for the simple row layout. It adds a done check and exposes the row
 * widget view. Its forwarder passes clicks on without checking for a press, while toggles still
 * require the view to be pressed.
 */
package tasklist.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TaskListItemBinding
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import com.valdavo.timelist.module.task.list.widget.TaskListSimpleItem

class TaskSimpleViewHolder(private val mBinding: TaskListItemBinding) :
    TaskViewHolderBase(mBinding.root), TaskListItemTouchCallback.SwipeAction {
    override fun reset() {
        item2?.variant = 0
    }

    override fun setSwipeAction(action: Int) {
        item2?.variant = action
    }

    override fun getType(): Int {
        // Returns 0 when item2 is null, the same value reset writes.
        return item2?.variant ?: 0
    }

    override val task: Task?
        get() = mBinding.task

    override fun bind(item: Task?) {
        mBinding.task = item
    }

    fun isTaskDone(): Boolean {
        val task = mBinding.task
        // Returns false for an unbound holder, so callers need no null check.
        return task != null && task.isDone()
    }

    val simpleItemView: View
        get() = mBinding.taskListSimpleItem

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            listener: TaskListSimpleItem.Listener? = null
        ): TaskSimpleViewHolder {
            val binding = TaskListItemBinding.inflate(layoutInflater, parent, false)
            // The forwarder is installed even when listener is null and then drops every event.
            binding.taskListSimpleItem.setTaskListSimpleItemListener(
                SimpleItemClickForwarder(
                    listener
                )
            )
            return TaskSimpleViewHolder(binding)
        }

        private class SimpleItemClickForwarder(private val listener: TaskListSimpleItem.Listener?) :
            TaskListSimpleItem.Listener {
            /**
             * Unlike onTaskToggle below, clicks are forwarded without checking isPressed.
             */
            override fun onTaskClick(item: View, task: Task?) {
                if (listener != null) {
                    listener.onTaskClick(item, task)
                }
            }

            override fun onTaskToggle(item: View, task: Task?, isDone: Boolean) {
                if (item.isPressed && listener != null) {
                    listener.onTaskToggle(item, task, isDone)
                }
            }
        }
    }
}
