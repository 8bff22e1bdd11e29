/*
 * Binds a ZalmeDor entry to its row layout. The factory inflates the row detached from the parent
 * and stores the click listener in the binding for the layout to use.
 */
package tasklist.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TaskListItemZalmeDorBinding
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.module.task.list.BaseItemViewHolder
import android.view.View

class ZalmeDorViewHolder(private val mBinding: TaskListItemZalmeDorBinding) :
    BaseItemViewHolder<ZalmeDor>(mBinding.root) {
    override fun bind(item: ZalmeDor?) {
        mBinding.setZalmeDor(item)
    }

    interface OnItemClickListener {
        /**
         * The item is nullable, matching bind, which also accepts null.
         */
        fun onItemClick(view: View, item: ZalmeDor?)
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            listener: OnItemClickListener?
        ): ZalmeDorViewHolder {
            val binding = TaskListItemZalmeDorBinding.inflate(
                layoutInflater, parent, false
            )
            // A null listener is stored as is, leaving the layout without a click target.
            binding.setZalmeDorListener(listener)
            return ZalmeDorViewHolder(binding)
        }
    }
}
