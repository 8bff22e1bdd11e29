/*
 * Binds a task to the inflated detail-row layout and stores a swipe action in item2's variant for
 * the touch callback, where reset puts it back to 0. The factory hands the listener to the binding
 * directly. It also hands it to the row widget through a forwarder that drops clicks and toggles
 * unless the view reports itself pressed.
 */
package tasklist.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TaskListItemDetailBinding
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import com.valdavo.timelist.module.task.list.widget.TaskListDetailItem

class TaskDetailViewHolder(private val mBinding: TaskListItemDetailBinding) :
    TaskViewHolderBase(mBinding.root), TaskListItemTouchCallback.SwipeAction {
    override val task: Task?
        get() = mBinding.task

    override fun bind(item: Task?) {
        mBinding.task = item
    }

    override fun reset() {
        item2?.variant = 0
    }

    override fun setSwipeAction(action: Int) {
        item2?.variant = action
    }

    override fun getType(): Int {
        // Returns 0 when item2 is null, which matches the reset value.
        return item2?.variant ?: 0
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            listener: TaskListDetailItem.Listener? = null
        ): TaskDetailViewHolder {
            // attachToParent is false because the RecyclerView adds the row view itself.
            val binding = TaskListItemDetailBinding.inflate(layoutInflater, parent, false)
            binding.listener = listener
            // The forwarder is installed even when listener is null. In that case it ignores every
            // event, while the binding receives the same null.
            binding.taskListDetailItem.setTaskListDetailItemListener(
                DetailItemClickForwarder(
                    listener
                )
            )
            return TaskDetailViewHolder(binding)
        }

        private class DetailItemClickForwarder(private val listener: TaskListDetailItem.Listener?) :
            TaskListDetailItem.Listener {
            /**
             * Forwards the events only when the view itself was pressed.
             */
            override fun onTaskClick(item: View, task: Task?) {
                if (item.isPressed && listener != null) {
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
