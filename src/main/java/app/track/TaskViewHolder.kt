/*
 * Binds a task row and keeps the swipe action chosen during a drag: TrackSwipeCallback sets it
 * while drawing, and TrackAdapter reads and then clears it once the swipe completes.
 */
package app.track

import app.databinding.TrackItemTrackDataBinding
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import recycler.BaseViewHolder

class TaskViewHolder(private val binding: TrackItemTrackDataBinding) :
    BaseViewHolder<ListItem>(binding.root), TaskListItemTouchCallback.SwipeAction{

    /**
     * 0 means no action; right drags set 2 (continue focus) or 3 (manual record).
     */
    var swipeType = 0
    override fun reset() {
        swipeType = 0
    }

    override fun setSwipeAction(type: Int) {
        this.swipeType = type
    }

    override fun getType(): Int {
        return swipeType
    }

    override fun bindItem(item: ListItem?) {
        super.bindItem(item)
        val data = item?.value as TrackTimeRecordDetail?
        binding.setTrackRecord(data)
        // Project name and cover go to the custom project view separately from the data-binding
        // variable.
        binding.projectView.setProject(data?.pName, data?.pCover)
    }
}
