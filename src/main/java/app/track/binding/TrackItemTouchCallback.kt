/*
 * Swipe handler for the track record list. It allows only left and right swipes, hands finished
 * swipes to the adapter, and paints an action strip behind the row while it is being swiped.
 * ItemTouchHelper calls getMovementFlags to allow the gestures, onChildDraw on every frame of
 * movement, and onSwiped once a swipe passes its threshold. A right swipe draws a rounded strip
 * from the left edge with the play icon and the "继续" label. A left swipe draws a strip against the
 * right edge with the delete icon and the "删除" label. Icons, paints and pixel sizes are built once
 * at construction and reused on every frame.
 */
package app.track.binding

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valdavo.timelist.R
import com.valdavo.timelist.module.track.cal.TrackTimeRecordAdapter
import com.valdavo.timelist.utilities.BitmapUtils
import com.valdavo.timelist.utilities.DisplayUtils
import logging.Logger

/**
 * The adapter must return a non-null context from getContext2 when this object is built. Otherwise
 * the !! throws, and the icons are loaded from that context right away.
 */
class TrackItemTouchCallback(private val adapter: TrackTimeRecordAdapter) :
    ItemTouchHelper.Callback() {
    private val context = adapter.getContext2()!!
    private val continueIcon = BitmapUtils.getBitmap(context, R.drawable.ic_baseline_play_circle_filled_24)
    private val timerIcon = BitmapUtils.getBitmap(context, R.drawable.ic_baseline_hourglass_top_24)
    private val deleteIcon = BitmapUtils.getBitmap(context, R.drawable.ic_delete_white_24dp)
    private val resources = context?.resources
    /**
     * distance is the gap between the list edge and the strip, and padding spaces the icon and
     * text inside it. topDeflection insets the strip from the row's top and bottom. All are
     * converted from dp to pixels once.
     */
    private val distance = DisplayUtils.dpToPxDefault(15)
    private val padding = DisplayUtils.dpToPxDefault(10)
    private val topDeflection = DisplayUtils.dpToPxDefault(5)
    private val rectRadius = DisplayUtils.dpToPxDefault(5).toFloat()
    private val backgroundPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val bitmapPaint: Paint = Paint()

    /**
     * The background color set here is replaced in each onChildDraw branch before drawing. The
     * text size of 45 is in pixels, not dp.
     */
    init {
        backgroundPaint.color = Color.RED
        backgroundPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textSize = 45f
        textPaint.isAntiAlias = true
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isFilterBitmap = true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        return true
    }

    /**
     * The adapter sees every swipe first. Direction 8 is ItemTouchHelper.RIGHT, so after a right
     * swipe the row is rebound and slides back into place instead of staying off screen. After a
     * left swipe, the row is left to whatever adapter.onSwiped does.
     */
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        adapter.onSwiped(viewHolder, direction)
        if (direction == 8) {
            adapter.notifyItemChanged(viewHolder.adapterPosition)
        }
    }

    /**
     * The super call resets the row's translation once the gesture ends or is cancelled.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        Logger.tag("devuser").d("clearView")
    }

    fun getAdapter(): TrackTimeRecordAdapter {
        return adapter
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder
    ): Int {
        // Drag flags of 0 stop any drag-to-reorder gesture from starting. Only horizontal swipes
        // are enabled.
        return makeMovementFlags(
            0,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT // 侧滑
        )
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        Logger.tag("devuser").d("onChildDraw")
        // Nothing is painted outside the swipe state, and every state still reaches the super
        // call.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val recyclerViewWidth = recyclerView.measuredWidth

            // 绘制右滑继续
            if (dX > 0) {
                backgroundPaint.color = Color.parseColor("#897C9C")
                Logger.tag("devuser").d("left")

                // 计算出所要显示部分的top, bottom, left, right
                val top = viewHolder.itemView.top.toFloat() + topDeflection
                val bottom = viewHolder.itemView.bottom.toFloat() - topDeflection
                var left = distance.toFloat()
                // The strip grows with dX and starts half a distance short, using integer
                // division. With distance 30 px and dX 10, rectRight is 30+10-15=25, which is
                // clamped to 30 (zero width). With dX 100, rectRight is 115.
                var rectRight = left + dX - distance / 2
                if (rectRight < left) {
                    rectRight = left
                }
                val rectF = RectF(left, top, rectRight, bottom)
                // Clipping hides the parts of the text and icon that stick out past the strip
                // while it is still narrow. The matching restore removes the clip before the row
                // itself is drawn.
                c.save()
                c.clipRect(rectF)

                // 绘制背景
                c.drawRoundRect(
                    rectF,
                    rectRadius,
                    rectRadius,
                    backgroundPaint
                )

                // 绘制文字
                val swipeStr = "继续"
                val fontMetrics = textPaint.fontMetrics
                val strWidth = textPaint.measureText(swipeStr)
                val baseLine = fontMetrics.descent
                val fontHeightTwo = fontMetrics.bottom - fontMetrics.top
                // The text starts after padding, icon and padding. Its baseline is the strip's
                // middle plus half the font height, minus the descent, which centers it
                // vertically.
                c.drawText(
                    swipeStr,
                    left + padding + continueIcon.width + padding.toFloat(),
                    rectF.top + (rectF.height() / 2f + fontHeightTwo / 2f - baseLine),
                    textPaint
                )
                // The icon is centered vertically in the strip and placed one padding in from the
                // strip's left edge.
                val bitmapTop =
                    top + (rectF.height() - continueIcon.height) / 2.0f
                val bitmapRectF = RectF(
                    padding + left,
                    bitmapTop,
                    padding + left + continueIcon.width,
                    bitmapTop + continueIcon.height
                )
                c.drawBitmap(continueIcon, null, bitmapRectF, bitmapPaint)
                c.restore()
            } else {
                // 绘制删除
                backgroundPaint.color = Color.parseColor("#FF6D70")
                Logger.tag("devuser").d("right")

                // 计算出所要显示部分的top, bottom, left, right
                val top = viewHolder.itemView.top.toFloat() + topDeflection
                val bottom = viewHolder.itemView.bottom.toFloat() - topDeflection
                // The right edge stays fixed one distance from the list's right side, and the left
                // edge follows the negative dX.
                val right = recyclerViewWidth.toFloat() - distance
                // With width 1080, distance 30 and dX -200, right is 1050 and left is
                // 1050-200+15=865. A small |dX| gives left > right, which is clamped to zero
                // width.
                var left = right + dX + distance / 2
                if (left > right) {
                    left = right
                }
                val rectF = RectF(left, top, right, bottom)
                c.save()
                c.clipRect(rectF)

                // 绘制背景
                c.drawRoundRect(
                    rectF,
                    rectRadius,
                    rectRadius,
                    backgroundPaint
                )

                // 绘制文字
                val fontMetrics = textPaint.fontMetrics
                val baseLine = fontMetrics.descent
                val fontHeightTwo = fontMetrics.bottom - fontMetrics.top
                val swipeStr = "删除"
                val strWidth = textPaint.measureText(swipeStr)
                // The text ends one icon slot plus two paddings short of the strip's right edge,
                // leaving room for the icon.
                c.drawText(
                    swipeStr,
                    right - padding.toFloat() - strWidth.toFloat() - continueIcon.width - padding.toFloat(),
                    rectF.top + (rectF.height() / 2f + fontHeightTwo / 2f - baseLine),
                    textPaint
                )
                val bitmapTop =
                    top + (rectF.height() - deleteIcon.height) / 2.0f
                // The delete icon sits one padding in from the strip's right edge and is centered
                // vertically.
                val bitmapRectF = RectF(
                    right - padding.toFloat() - deleteIcon.width,
                    bitmapTop,
                    right - padding.toFloat(),
                    bitmapTop + deleteIcon.height
                )
                c.drawBitmap(deleteIcon, null, bitmapRectF, bitmapPaint)
                c.restore()
            }
        }
        // The default implementation moves the row by dX and dY. The strip painted above stays
        // visible in the gap the moving row leaves behind.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
