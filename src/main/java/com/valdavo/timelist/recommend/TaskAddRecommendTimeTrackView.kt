/*
 * A horizontal strip of TaskItem suggestions in which rows are marked selected by their text. The
 * init block inflates the layout, sets a horizontal LinearLayoutManager and installs an adapter
 * whose inner click listener first updates the selected flags, then passes the click on to
 * taskAddRecommendListItemListener. setRecommendItems hands a new list to that adapter, and each
 * view holder copies an item's selected flag onto its guessItem view.
 */
package com.valdavo.timelist.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskAddRecommendTimeTrackItemBinding
import app.util.TaskItem
import com.valdavo.timelist.R
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class TaskAddRecommendTimeTrackView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var recyclerView: RecyclerView? = null

    var taskAddRecommendListItemListener: TimeTrackClickListener? = null

    init {
        inflate(context, R.layout.tl_task_add_recommend_time_track_view, this)

        recyclerView = findViewById(R.id.recommendListView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        recyclerView?.let {
            it.adapter = TaskAddRecommendViewListAdapter(context).apply {
                // Marks the clicked item as selected, then forwards the click
                mListener = object : TimeTrackClickListener {
                    override fun onItemClick(view: View, item: TaskItem?) {
                        (recyclerView?.adapter as TaskAddRecommendViewListAdapter).updateSelection(item)
                        // The outer listener runs after the flags are set, so it already sees the
                        // new selection; if it is null, only the selection changes.
                        this@TaskAddRecommendTimeTrackView.taskAddRecommendListItemListener?.onItemClick(view, item)
                    }
                }
            }
        }
    }

    fun setRecommendItems(items: ArrayList<TaskItem>) {
        (recyclerView?.adapter as TaskAddRecommendViewListAdapter?)?.setItems2(items)
    }

    class TaskAddRecommendViewListAdapter(context: Context) : BaseListAdapter<TaskItem>(context) {
        var mListener: TimeTrackClickListener? = null

        override fun getItemId(position: Int): Long {
            // Ids are plain positions, so an id follows the slot rather than the item.
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TaskItem> {
            return TaskAddRecommendTimeTrackItemBinding.inflate(getInflater(),
                    parent, false)
                    .apply {
                        // The binding keeps the listener held when the holder is created; changing
                        // mListener later does not reach rows already created.
                        timeTrackListener = mListener
                    }.run {
                        TimeTrackViewHolder(this)
                    }
        }

        fun updateSelection(item: TaskItem?) {
            // Matching is by text: for texts A, B, A, a click on an A item selects both A rows,
            // and a null item selects rows whose text is null.
            getItems2()?.forEach { it.selected = it.text == item?.text }
            notifyDataSetChanged()
        }
    }

    class TimeTrackViewHolder(private val mBinding: TaskAddRecommendTimeTrackItemBinding)
        : BaseViewHolder<TaskItem>(mBinding.root) {
        override fun bindItem(item: TaskItem?) {
            mBinding.setTimeTrackData(item)
            mBinding.guessItem.isSelected = item?.selected ?: false
        }
    }

    interface TimeTrackClickListener {
        fun onItemClick(view: View, item: TaskItem?)
    }
}
