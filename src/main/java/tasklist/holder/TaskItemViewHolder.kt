/*
 * Row holder that binds a task to the time-track item layout. The factory inflates it detached
 * from the parent and stores the listener in the binding's durationSummary variable.
 */
package tasklist.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TaskTimeTrackItemBinding
import app.listener.TaskItemListener
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.BaseItemViewHolder

class TaskItemViewHolder(private val mBinding: TaskTimeTrackItemBinding) :
    BaseItemViewHolder<Task>(mBinding.root) {
    override fun bind(item: Task?) {
        mBinding.task = item
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            listener: TaskItemListener?
        ): TaskItemViewHolder {
            // Passing false keeps the row detached so the RecyclerView can attach it itself.
            val binding = TaskTimeTrackItemBinding.inflateView(layoutInflater, parent, false)
            binding.durationSummary = listener
            return TaskItemViewHolder(binding)
        }
    }
}
