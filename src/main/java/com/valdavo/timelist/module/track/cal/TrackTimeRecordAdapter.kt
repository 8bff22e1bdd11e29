/*
 * Shows track time records as clickable, swipeable rows of a RecyclerView timeline. A click on a
 * row hands its bound record to the click listener. Swipes reach the left or right listener only
 * through onSwiped, which an ItemTouchHelper callback elsewhere must call. Each row's view type is
 * chosen from its position and the item count. The view holder binds the record and then sets
 * either a cover image or a mask background.
 */
package com.valdavo.timelist.module.track.cal

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrackTimeCalItemBinding
import logging.Logger
import app.util.CoverImageLoader
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.widget.timeline.TimelineView
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * 时间记录item适配器
 */
class TrackTimeRecordAdapter constructor(context: Context?):
    BaseListAdapter<TrackTimeRecordDetail>(context) {

    private var itemClickListener: OnItemClickListener? = null
    private var swipeLeftListener: OnSwipeLeftListener? = null
    private var swipeRightListener: OnSwipeRightListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TrackTimeRecordDetail> {
        val binding = TrackTimeCalItemBinding.inflate(getInflater(), parent, false)
        // The record is read from the binding when the click happens, so a recycled row reports
        // the record it currently shows, not the one it was created with.
        binding.root.setOnClickListener { handleItemClick(this, binding, it) }
        return TrackTimeRecordViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // The type is computed from the row's position and the total count, not from the record
        // itself.
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    fun getItemClickListener(): OnItemClickListener? = itemClickListener

    fun getSwipeRightListener(): OnSwipeRightListener? = swipeRightListener

    fun getSwipeLeftListener(): OnSwipeLeftListener? = swipeLeftListener

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setSwipeLeftListener(listener: OnSwipeLeftListener?) {
        swipeLeftListener = listener
    }

    fun setSwipeRightListener(listener: OnSwipeRightListener?) {
        swipeRightListener = listener
    }

    /**
     * This is not an override, so a swipe callback has to forward to it. Directions other than
     * LEFT or RIGHT are ignored. If getItems2() is null, the listener receives null.
     */
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (direction) {
            ItemTouchHelper.LEFT -> {
                Logger.tag("zhangsan").d("swiped left")
                swipeLeftListener?.onSwipeLeft(
                    getItems2()?.get(viewHolder.layoutPosition)
                )
            }
            ItemTouchHelper.RIGHT -> {
                Logger.tag("zhangsan").d("swiped right")
                swipeRightListener?.onSwipeRight(
                    getItems2()?.get(viewHolder.layoutPosition)
                )
            }
        }
    }

    private fun handleItemClick(
        adapter: TrackTimeRecordAdapter,
        binding: TrackTimeCalItemBinding,
        view: View
    ) {
        // No click listener means the click is dropped. The record passed on may be null.
        adapter.itemClickListener?.onItemClick(binding.record)
    }

    class TrackTimeRecordViewHolder constructor(private val mBinding: TrackTimeCalItemBinding) : BaseViewHolder<TrackTimeRecordDetail>(mBinding.root) {

        /**
         * The dp_5 dimension converted to pixels, read once for each view holder.
         */
        val spacing = mBinding.root.resources.getDimension(
            R.dimen.dp_5
        )

        override fun bindItem(item: TrackTimeRecordDetail?) {
            super.bindItem(item)
            // The record is bound first, so the binding's record and the cover always come from
            // the same item.
            mBinding.setRecord(item)
            // A recycled row's colour bar goes first: a record without a project shows none.
            CoverImageLoader.loadCover(mBinding.pageCover, null)
            // A null item and a record with an empty pCover both fall back to the mask background.
            // Only a non-empty pCover is parsed as a Uri and loaded.
            if (item == null)
                mBinding.itemContent.setBackgroundResource(R.drawable.tl_task_list_widget_item_detail_mask_bg)
            else if (!TextUtils.isEmpty(item.pCover)) {
                CoverImageLoader.loadCover(mBinding.pageCover, Uri.parse(item.pCover))
            } else mBinding.itemContent.setBackgroundResource(R.drawable.tl_task_list_widget_item_detail_mask_bg)
        }
    }

    /**
     * All three listeners take a nullable record, because both the click path and the swipe path
     * can produce null.
     */
    interface OnItemClickListener {
        fun onItemClick(agenda: TrackTimeRecordDetail?)
    }

    interface OnSwipeLeftListener {
        fun onSwipeLeft(agenda: TrackTimeRecordDetail?)
    }

    interface OnSwipeRightListener {
        fun onSwipeRight(agenda: TrackTimeRecordDetail?)
    }

}
