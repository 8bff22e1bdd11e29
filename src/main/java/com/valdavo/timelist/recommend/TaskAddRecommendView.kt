/*
 * A horizontal row of TaskItem suggestions that share one selection, with rows built from
 * TaskAddRecommendItemBinding. The init block inflates the layout, sets a horizontal
 * LinearLayoutManager and attaches an adapter whose inner listener updates the selected flags
 * before forwarding the click to taskAddRecommendListItemListener. Items reach the adapter through
 * setRecommendItems, and each holder shows an item's selected state through guessItem.
 */
package com.valdavo.timelist.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskAddRecommendItemBinding
import app.util.TaskItem
import com.valdavo.timelist.R
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class TaskAddRecommendView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var recyclerView: RecyclerView? = null

    var taskAddRecommendListItemListener: TaskAddRecommendClickListener? = null

    init {
        inflate(context, R.layout.tl_task_add_recommend_view, this)

        recyclerView = findViewById(R.id.recommendListView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        recyclerView?.let {
            it.adapter = TaskAddRecommendViewListAdapter(context).apply {
                // Marks the clicked item as selected, then forwards the click
                mListener = object : TaskAddRecommendClickListener {
                    override fun onItemClick(view: View, item: TaskItem?) {
                        (recyclerView?.adapter as TaskAddRecommendViewListAdapter).updateSelection(item)
                        // Because the flags change first, the outer listener sees the clicked item
                        // already selected.
                        this@TaskAddRecommendView.taskAddRecommendListItemListener?.onItemClick(view, item)
                    }
                }
            }
        }
    }

    /**
     * With no list view in the layout, the call does nothing.
     */
    fun setRecommendItems(items: ArrayList<TaskItem>) {
        (recyclerView?.adapter as TaskAddRecommendViewListAdapter?)?.setItems2(items)
    }

    class TaskAddRecommendViewListAdapter(context: Context) : BaseListAdapter<TaskItem>(context) {
        var mListener: TaskAddRecommendClickListener? = null

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TaskItem> {
            return TaskAddRecommendItemBinding.inflate(getInflater(),
                    parent,
                    false)
                    .apply {
                        // recommendHandler gets the listener as it stands when the holder is made,
                        // which is after init has set it.
                        recommendHandler = mListener
                    }.run {
                        TaskAddRecommendViewHolder(this)
                    }
        }

        fun updateSelection(item: TaskItem?) {
            // Each row whose text equals the clicked text is selected and all others are cleared;
            // for example, texts A, B, A after a click on B leave only B selected, and
            // notifyDataSetChanged then rebinds all rows.
            getItems2()?.forEach { it.selected = it.text == item?.text }
            notifyDataSetChanged()
        }
    }

    class TaskAddRecommendViewHolder(private val mBinding: TaskAddRecommendItemBinding)
        : BaseViewHolder<TaskItem>(mBinding.root) {

        override fun bindItem(item: TaskItem?) {
            // A null item shows as unselected.
            mBinding.guessViewModel = item
            mBinding.guessItem.isSelected = item?.selected ?: false
        }
    }

    interface TaskAddRecommendClickListener {
        fun onItemClick(view: View, item: TaskItem?)
    }
}
