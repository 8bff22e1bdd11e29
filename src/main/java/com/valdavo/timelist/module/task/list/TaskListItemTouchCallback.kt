/*
 * Handles drag-to-reorder and swipe gestures on the task list for ItemTouchHelper. Only rows whose
 * item reports an undone task get drag and swipe flags and accept drops. Each onMove step swaps
 * the two tasks' order through the adapter and in the adapter's list, recording the first source
 * and the latest target. clearView then reports the whole move once through onItemMoved and resets
 * those markers. While a row is swiped, onChildDraw picks one of four SwipeAction codes from
 * direction and distance and paints a rounded strip with icon and label; onSwiped passes the row
 * and direction to the adapter.
 */
package com.valdavo.timelist.module.task.list

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.utilities.BitmapUtils
import com.valdavo.timelist.utilities.DisplayUtils
import logging.Logger
import java.util.Collections

class TaskListItemTouchCallback(val adapter: TaskListAdapter) :
    ItemTouchHelper.Callback() {

    private val context = adapter.context
    /**
     * Sizes are converted from dp once at construction and reused on every drawn frame.
     */
    private val leftMargin = DisplayUtils.dpToPxDefault(15)
    private val iconPadding = DisplayUtils.dpToPxDefault(10)
    private val verticalPadding = DisplayUtils.dpToPxDefault(5)
    private val cornerRadius = DisplayUtils.dpToPxDefault(5).toFloat()
    private val backgroundPaint = Paint()
    private val textPaint = Paint()
    private val bitmapPaint = Paint()

    /**
     * Bitmaps are loaded once here, so onChildDraw, which runs on every animation frame, does no
     * decoding.
     */
    private val playIcon =
        BitmapUtils.getBitmap(context, R.drawable.ic_baseline_play_circle_filled_24)
    private val editIcon =
        BitmapUtils.getBitmap(context, R.drawable.ic_edit_white_24dp)
    private val doneIcon =
        BitmapUtils.getBitmap(context, R.drawable.ic_done_white_24dp)
    private val deleteIcon =
        BitmapUtils.getBitmap(context, R.drawable.ic_delete_white_24dp)

    init {
        backgroundPaint.color = Color.RED
        backgroundPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        // Paint.textSize is in pixels, so unlike the dp values above, the label size does not
        // scale with screen density.
        textPaint.textSize = 45f
        textPaint.isAntiAlias = true
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isFilterBitmap = true
    }

    /**
     * The icon, label and background colour change only while the finger is down, so the settle
     * animation after release keeps the last choice.
     */
    var currentIcon = playIcon
    private var text = ""
    var dragFromPosition = RecyclerView.NO_POSITION
    var dragToPosition = RecyclerView.NO_POSITION

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // While adapter.showFooter is false every move is refused; returning false tells
        // ItemTouchHelper the rows were not swapped.
        if (!adapter.showFooter) {
            return false
        }
        // Clearing swipeEnabled is how clearView later recognises that the gesture was a drag.
        adapter.swipeEnabled = false
        val list = adapter.getItems()
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Only the first step of a drag sets the source, while every step moves the target.
        // Dragging row 2 down two slots calls onMove for 2 to 3 and then 3 to 4, leaving from 2
        // and to 4.
        if (dragFromPosition == RecyclerView.NO_POSITION) {
            dragFromPosition = fromPosition
        }
        dragToPosition = toPosition
        // as? yields null for items whose data is not a Task, and that null is passed on to
        // swapTaskOrder.
        val fromTask = list?.get(fromPosition)?.data as? Task
        val toTask = list?.get(toPosition)?.data as? Task
        adapter.swapTaskOrder(fromTask, toTask)
        // Swapping the adapter's list in place makes the next onMove step read the rows at their
        // new positions.
        Collections.swap(list, fromPosition, toPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        viewHolder?.let {
            // Only drags mark the row selected; clearView clears the flag after any gesture.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                it.itemView.isSelected = true
            }

        }
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val item = adapter.currentList.get(target.adapterPosition)
        // Drops are allowed only over undone tasks; a null item refuses the drop.
        return item?.isTaskUndone() ?: false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.isSelected = false
        // Runs only when onMove has cleared adapter.swipeEnabled during this gesture.
        if (!adapter.swipeEnabled) {
            Logger.tag("devuser")
                .d("dragFromPosition=$dragFromPosition dragToPosition=$dragToPosition")
            if (dragFromPosition < dragToPosition) {
                val list = adapter.getItems()
                Logger.tag("devuser").d("list=$list")
                (dragFromPosition until dragToPosition).forEach {
                }
                Logger.tag("devuser").d("list=$list")
            } else {
                val list = adapter.getItems()
                Logger.tag("devuser").d("list=$list")
                (dragFromPosition downTo dragToPosition + 1).forEach {
                }
                Logger.tag("devuser").d("list=$list")
            }
            // A single onItemMoved call carries the net move of the gesture, however many swap
            // steps it took. Resetting the markers lets the next drag record a fresh source.
            adapter.onItemMoved(dragFromPosition, dragToPosition)
            dragFromPosition = RecyclerView.NO_POSITION
            dragToPosition = RecyclerView.NO_POSITION
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val item = adapter.currentList.get(viewHolder.adapterPosition)
        // Done tasks and null items get zero flags, so they can be neither dragged nor swiped.
        return if (item?.isTaskUndone() == true) {
            ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            )
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.handleSwipeAction(viewHolder, direction)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A row counts as swiped once it has moved past a fifth of its width.
        return 0.2f
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val viewWidth = recyclerView.measuredWidth
        // 当在滑动时
        if (viewHolder is SwipeAction && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX > 0) {
                val itemWidth = viewHolder.itemView.measuredWidth
                if (isCurrentlyActive) {
                    // The action switches at half the row width. With a 1000 px row, dX 600 picks
                    // MANUAL_TIMER and dX 300 picks START_TIMER.
                    if (dX > itemWidth / 2) {
                        viewHolder.setSwipeAction(SwipeAction.MANUAL_TIMER)
                        currentIcon = editIcon
                        backgroundPaint.color = Color.parseColor("#897C9C")
                        text = "手动计时"
                    } else {
                        viewHolder.setSwipeAction(SwipeAction.START_TIMER)
                        currentIcon = playIcon
                        backgroundPaint.color = Color.parseColor("#FF6D70")
                        text = "开始计时"
                    }
                }
                val top = viewHolder.itemView.top.toFloat() + verticalPadding
                val bottom = viewHolder.itemView.bottom.toFloat() - verticalPadding
                val left = leftMargin.toFloat()
                // The strip's right edge trails the row by half a margin and is clamped so the
                // width never goes negative. With a 40 px margin and dX 200, the strip spans 40 to
                // 220.
                var right = left + dX - leftMargin / 2
                if (right < left) {
                    right = left
                }
                val rect = RectF(left, top, right, bottom)
                canvas.save()
                // Clipping to the strip hides whatever part of the icon and label lies beyond its
                // edge while the strip is still narrow. restore drops the clip before the
                // superclass draws.
                canvas.clipRect(rect)
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
                // 绘制文字
                val metrics = textPaint.fontMetrics
                val textWidth = textPaint.measureText(text)
                // Centres the text vertically: half the strip height plus half the font's full
                // height, less its descent, gives the baseline.
                val baseline =
                    rect.top + (rect.height() / 2 + (metrics.bottom - metrics.top) / 2 - metrics.descent)
                canvas.drawText(
                    text,
                    left + iconPadding + currentIcon.width + iconPadding,
                    baseline,
                    textPaint
                )
                val iconTop = top + (rect.height() - currentIcon.height) / 2f
                val destRect = RectF(
                    left + iconPadding,
                    iconTop,
                    left + iconPadding + currentIcon.width,
                    iconTop + currentIcon.height
                )
                canvas.drawBitmap(
                    currentIcon,
                    null,
                    destRect,
                    bitmapPaint
                )
                canvas.restore()
            } else {
                val itemWidth = viewHolder.itemView.measuredWidth
                if (isCurrentlyActive) {
                    // Mirrors the right swipe: past half the row width it chooses DELETE,
                    // otherwise COMPLETE.
                    if (dX < -itemWidth / 2) {
                        viewHolder.setSwipeAction(SwipeAction.DELETE)
                        currentIcon = deleteIcon
                        backgroundPaint.color = Color.parseColor("#897C9C")
                        text = "删除任务"
                    } else {
                        viewHolder.setSwipeAction(SwipeAction.COMPLETE)
                        currentIcon = doneIcon
                        backgroundPaint.color = Color.parseColor("#FF6D70")
                        text = "完成任务"
                    }
                }
                val top = viewHolder.itemView.top.toFloat() + verticalPadding
                val bottom = viewHolder.itemView.bottom.toFloat() - verticalPadding
                // The strip is anchored one margin in from the RecyclerView's right edge and grows
                // leftward as dX becomes more negative, clamped to zero width.
                val right = viewWidth.toFloat() - leftMargin
                var left = right + dX + leftMargin / 2
                if (left > right) {
                    left = right
                }
                val rect = RectF(left, top, right, bottom)
                canvas.save()
                canvas.clipRect(rect)
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
                // 绘制文字
                val metrics = textPaint.fontMetrics
                val baseline =
                    rect.top + (rect.height() / 2 + (metrics.bottom - metrics.top) / 2 - metrics.descent)
                val textWidth = textPaint.measureText(text)
                // The label sits left of the icon, so its x subtracts the text width, the icon
                // width and two paddings from the right edge.
                canvas.drawText(
                    text,
                    right - iconPadding - textWidth - doneIcon.width - iconPadding,
                    baseline,
                    textPaint
                )
                // The icon box takes doneIcon's size whichever icon is current, and drawBitmap
                // scales currentIcon into that box.
                val iconTop = top + (rect.height() - doneIcon.height) / 2f
                val destRect = RectF(
                    right - iconPadding - doneIcon.width,
                    iconTop,
                    right - iconPadding,
                    iconTop + doneIcon.height
                )
                canvas.drawBitmap(
                    currentIcon,
                    null,
                    destRect,
                    bitmapPaint
                )
                canvas.restore()
            }
        }
        // The superclass moves the row by dX and dY; the strip drawn above fills the space the row
        // uncovers.
        super.onChildDraw(
            canvas, recyclerView, viewHolder,
            dX, dY, actionState, isCurrentlyActive
        )
    }

    /**
     * Implemented by view holders that can be swiped. onChildDraw draws only for such holders and
     * records the chosen action code through setSwipeAction.
     */
    interface SwipeAction {
        fun getType(): Int
        fun setSwipeAction(swipeAction: Int)
        fun reset()

        companion object {
            // Codes are plain ints, and no constant here uses 1.
            const val NONE = 0
            const val START_TIMER = 2
            const val MANUAL_TIMER = 3
            const val COMPLETE = 4
            const val DELETE = 5
        }
    }
}
