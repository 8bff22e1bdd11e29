/*
 * Shows date-summary and task rows and turns clicks and completed swipes into callbacks that carry
 * the row's TrackTimeRecordDetail. onCreateViewHolder picks the holder from the ListItem type.
 * handleSwipe, called from TrackSwipeCallback.onSwiped, maps a left swipe to onSwipeLeftListener.
 * It maps a right swipe to the listener that matches the holder's recorded swipe type. It then
 * resets that type and redraws the row.
 */
package app.track

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrackItemDateSummaryBinding
import app.databinding.TrackItemTrackDataBinding
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import logging.Logger

class TrackAdapter(context: Context?) : BaseListAdapter<ListItem>(context) {

    /** 滑动监听 */
    var onSwipeLeftListener: ((TrackTimeRecordDetail?) -> Unit)? = null
    var onContinueFocusListener: ((TrackTimeRecordDetail?) -> Unit)? = null
    var onManualRecordListener: ((TrackTimeRecordDetail?) -> Unit)? = null
    var onItemClickListener: ((TrackTimeRecordDetail?) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItems2()?.get(position)
        // With a null list, the task layout is used.
        return item?.type ?: ListItem.TYPE_TASK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> {
        return when(viewType){
            ListItem.TYPE_DATE->{
                val binding = TrackItemDateSummaryBinding.inflate(getInflater(), parent, false)
                DateViewHolder(binding)
            }
            ListItem.TYPE_TASK -> {
                val binding = TrackItemTrackDataBinding.inflate(getInflater(), parent, false)
                // The click reads the binding's current record at click time, so a recycled holder
                // reports whatever it is bound to now.
                binding.root.setOnClickListener { v->onItemClicked(this@TrackAdapter, binding, v) }
                TaskViewHolder(binding)
            }
            else->{
                // Unknown types fall back to the task layout but get no click listener.
                val binding = TrackItemTrackDataBinding.inflate(getInflater(), parent, false)
                TaskViewHolder(binding)
            }
        }
    }

    private fun onItemClicked(adapter: TrackAdapter, binding: TrackItemTrackDataBinding, v: View) {
        adapter.onItemClickListener?.invoke(binding.trackRecord)
    }

    fun handleSwipe(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? TaskListItemTouchCallback.SwipeAction)?.let { sw->
            when (direction) {
                ItemTouchHelper.LEFT -> {
                    sw.getType()
                    Logger.tag("alexmorgan").d("swiped left")
                    // The row is found by layoutPosition; getTaskDetail yields null unless the row
                    // is a task.
                    val taskDetail =  getItems2()?.get(viewHolder.layoutPosition)?.getTaskDetail()
                    onSwipeLeftListener?.invoke(taskDetail)
                }
                ItemTouchHelper.RIGHT -> {
                    Logger.tag("alexmorgan").d("swiped right")
                    val taskDetail =  getItems2()?.get(viewHolder.layoutPosition)?.getTaskDetail()
                    // The value is the last one onChildDraw set while the finger was down: 2
                    // within half the row width, 3 beyond it; any other value, such as 0, fires
                    // nothing.
                    when(sw.getType()){
                        2->{
                            onContinueFocusListener?.invoke(taskDetail)
                        }
                        3->{
                            onManualRecordListener?.invoke(taskDetail)
                        }
                    }

                }


            }
            //reset first
            sw.reset()
            // Posted so the notify runs after the swipe callback returns; rebinding the row brings
            // the swiped view back into place.
            viewHolder.itemView.post { refreshItem(this, viewHolder) }
        }

    }
    /**
     * Uses adapterPosition when the post runs, which can differ from the layoutPosition read
     * during the swipe.
     */
    private fun refreshItem(adapter: TrackAdapter, viewHolder: RecyclerView.ViewHolder) {
        adapter.notifyItemChanged(viewHolder.adapterPosition)
    }

}
