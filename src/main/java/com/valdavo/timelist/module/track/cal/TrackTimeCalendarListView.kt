/*
 * Wraps a RecyclerView holding a TrackTimeRecordAdapter and relays the adapter's item click, left
 * swipe and right swipe to three public listeners set by the host. Swipes come from an
 * ItemTouchHelper whose callback gets the same adapter, so a gesture reaches the host through the
 * adapter's swipe listeners. setItems hands new records to that adapter for display.
 */
package com.valdavo.timelist.module.track.cal

import android.content.Context
import android.util.AttributeSet
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import app.track.binding.TrackItemTouchCallback
import com.valdavo.timelist.module.track.cal.TrackTimeRecordAdapter as TrackTimeCalendarListAdapter

/** 显示日历时间轴列表 */
class TrackTimeCalendarListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.recyclerview.widget.RecyclerView(context, attrs, defStyleAttr) {

    init {
        // The layout manager is set first because a RecyclerView lays out no items without one;
        // LinearLayoutManager's default orientation makes the list vertical.
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        val calAdapter = TrackTimeCalendarListAdapter(context)

        // 设置列表项的点击事件
        calAdapter.setItemClickListener(object : TrackTimeCalendarListAdapter.OnItemClickListener {
            override fun onItemClick(trackTimeRecordDetail: TrackTimeRecordDetail?) {
                // Each relay looks up the host's listener when the event fires, so the host may
                // assign or replace it after init; while it is null the event is dropped.
                this@TrackTimeCalendarListView.onTrackTimeItemClickListener?.onItemClick(
                    trackTimeRecordDetail
                )
            }
        })

        // 设置列表项的删除事件
        calAdapter.setSwipeLeftListener(object : TrackTimeCalendarListAdapter.OnSwipeLeftListener {
            override fun onSwipeLeft(trackTimeRecordDetail: TrackTimeRecordDetail?) {
                this@TrackTimeCalendarListView.onTrackTimeItemRemoveClickListener?.onSwipeLeft(
                    trackTimeRecordDetail
                )
            }
        })

        // 设置列表项的继续事件
        calAdapter.setSwipeRightListener(object : TrackTimeCalendarListAdapter.OnSwipeRightListener {
            override fun onSwipeRight(trackTimeRecordDetail: TrackTimeRecordDetail?) {
                this@TrackTimeCalendarListView.onTrackTimeItemContinueClickListener?.onSwipeRight(
                    trackTimeRecordDetail
                )
            }
        })

        // The adapter must be installed before the touch callback is built, because
        // calendarAdapter casts the current adapter and a null one would fail that cast.
        adapter = calAdapter

        // 添加列表项的触摸手势支持
        val itemTouchCallback = TrackItemTouchCallback(this.calendarAdapter)
        val itemTouchHelper =
            androidx.recyclerview.widget.ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(this)
    }

    // 让日历列表从指定的顶部偏移位置，滚动到指定的Item位置
    fun scrollToItemWithOffset(position: Int) {
        (layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(
            position,
            this.top
        )
    }

    // 获取日历列表数据适配器
    val calendarAdapter: TrackTimeCalendarListAdapter
        get() = this.adapter as TrackTimeCalendarListAdapter

    // 设置日历列表项数据
    fun setItems(items: ArrayList<TrackTimeRecordDetail>) {
        // calendarAdapter casts whatever adapter is installed, so this call throws if the adapter
        // was replaced with another type.
        this.calendarAdapter.setItemsAndNotify(items)
    }

    // 列表项的删除事件监听器
    var onTrackTimeItemRemoveClickListener: TrackTimeCalendarListAdapter.OnSwipeLeftListener? = null

    // 列表项的继续事件监听器
    var onTrackTimeItemContinueClickListener: TrackTimeCalendarListAdapter.OnSwipeRightListener? = null

    // 列表项的点击事件监听器
    var onTrackTimeItemClickListener: TrackTimeCalendarListAdapter.OnItemClickListener? = null

}
