/*
 * Makes track rows swipeable left or right and paints a coloured rounded panel with an icon and a
 * label behind the moving row. During a right drag, onChildDraw records on the view holder whether
 * the drag passed half the row width: 3 selects manual record with the edit icon, and 2 selects
 * continue focus with the play icon. onSwiped then passes the holder to TrackAdapter.handleSwipe,
 * which reads and resets that choice. Other drags draw the delete panel. The paints and the
 * current bitmap are shared and change from frame to frame.
 */
package app.track

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import com.valdavo.timelist.utilities.BitmapUtils
import com.valdavo.timelist.utilities.DisplayUtils
import logging.Logger

/**
 * 项目item可划动
 */
class TrackSwipeCallback(private val adapter: TrackAdapter) : ItemTouchHelper.Callback() {
    private val context = this.adapter.getContext2()

    private val playBitmap = BitmapUtils.getBitmap(context, R.drawable.ic_baseline_play_circle_filled_24)
    private val editBitmap = BitmapUtils.getBitmap(context, R.drawable.ic_edit_white_24dp)
    private val deleteBitmap = BitmapUtils.getBitmap(context, R.drawable.ic_delete_white_24dp)
    /**
     * Switched between play and edit during right drags; after release the last chosen icon keeps
     * being drawn.
     */
    private var currentBitmap: Bitmap = playBitmap

    private val resources: Resources? = context?.resources
    /**
     * Converted from dp once: the margin insets the panel from the parent edge, and the padding
     * spaces the icon and the text inside it.
     */
    private val leftRectMargin = DisplayUtils.dpToPxDefault(15)
    private val leftRectPadding = DisplayUtils.dpToPxDefault(10)
    private val leftRectMarginMin = DisplayUtils.dpToPxDefault(5)
    private val cornerRadiusRectF = DisplayUtils.dpToPxDefault(5).toFloat()
    private val bgPaint = Paint()
    private val textPaint = Paint()
    private val drawablePaint = Paint()
    init {
        bgPaint.color = Color.RED
        bgPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textSize = 45f
        textPaint.isAntiAlias = true
        drawablePaint.isAntiAlias = true
        drawablePaint.isFilterBitmap = true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag flags are 0 in getMovementFlags, so no reordering reaches this.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.handleSwipe(viewHolder, direction)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // No drag directions; only horizontal swipes are enabled, for every row type.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A release past 20% of the row width counts as a swipe; for example, 216 px on a 1080 px
        // row.
        return 0.2f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        Logger.tag("alexmorgan").d("onChildDraw")
        // Only SwipeAction holders get a panel; date rows and other action states just get the
        // default translation below.
        if (viewHolder is TaskListItemTouchCallback.SwipeAction && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            // The parent width anchors the left-swipe panel at the right edge.
            val parentWidth = recyclerView.measuredWidth.toFloat()

            if (dX > 0) {
                var rightBtnText = ""
                if (isCurrentlyActive) {
                    // Half the row width decides the action: on a 1000 px row, a 600 px drag
                    // selects 3 and a 400 px drag selects 2.
                    if (dX > viewHolder.itemView.measuredWidth / 2) {
                        viewHolder.setSwipeAction(3)
                        currentBitmap = editBitmap
                        bgPaint.color = Color.parseColor("#897C9C")
                        rightBtnText="手动记录"
                    } else {
                        viewHolder.setSwipeAction(2)
                        currentBitmap = playBitmap
                        bgPaint.color = Color.parseColor("#FF6D70")
                        rightBtnText="继续专注"
                    }
                } else {
                    // After release, the holder keeps its last action and the panel shows a
                    // shorter label while the row animates.
                    rightBtnText="继续"
                }
                Logger.tag("alexmorgan").d("left")
                val top:Float = viewHolder.itemView.top.toFloat()
                val bottom:Float = viewHolder.itemView.bottom.toFloat()
                val left:Float = leftRectMargin.toFloat()
                // The panel grows with dX minus half the margin; with a margin of 40 and a dX of
                // 100, right = 40 + 100 − 20 = 120.
                var right:Float = left + dX - leftRectMargin / 2
                // Clamped so that a small dX never gives a negative-width rectangle.
                if (right < left) {
                    right = left
                }
                val rect = RectF(left, top, right, bottom)
                c.save()
                // Clipping keeps the text and icon inside the panel while it is still narrow.
                c.clipRect(rect)
                c.drawRoundRect(rect, cornerRadiusRectF,cornerRadiusRectF, bgPaint)
                val fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
                val textWidth: Float = textPaint.measureText(rightBtnText)
                // Centres the text vertically: half the rect height plus half the font height,
                // minus the descent, measured from the top.
                val baseLineY = rect.top + (rect.height() / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent) //基线中间点的y轴计算公式
                // The text x skips padding, playBitmap's width and padding again, whichever icon
                // is drawn.
                c.drawText(rightBtnText, left + leftRectPadding + playBitmap.width + leftRectPadding, baseLineY, textPaint)

                //画图标
                val drawableLeft =  (rect.height() - currentBitmap.height) / 2f + top
                val drawableRect = RectF(left + leftRectPadding,drawableLeft,left + leftRectPadding+currentBitmap.width,drawableLeft+currentBitmap.height)
                c.drawBitmap(currentBitmap,null,drawableRect,drawablePaint)
                c.restore()
            } else {
                // Reset because right drags recolour the shared paint.
                bgPaint.color = Color.parseColor("#FF6D70")
                Logger.tag("alexmorgan").d("right")
                val top:Float = viewHolder.itemView.top.toFloat()
                val bottom:Float = viewHolder.itemView.bottom.toFloat()
                val right:Float = parentWidth - leftRectMargin
                // dX is negative here, so the panel widens leftward: with a width of 1080, a
                // margin of 40 and a dX of −200, right = 1040 and left = 860.
                var left:Float = right + dX + leftRectMargin / 2
                // Clamped so that a tiny or zero dX gives an empty panel rather than an inverted
                // one.
                if (left > right) {
                    left = right
                }
                val rect = RectF(left, top, right, bottom)
                c.save()
                c.clipRect(rect)
                c.drawRoundRect(rect, cornerRadiusRectF,cornerRadiusRectF, bgPaint)
                val fontMetrics: Paint.FontMetrics = textPaint.fontMetrics
                val baseLineY = rect.top + (rect.height() / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent) //基线中间点的y轴计算公式

                val deleteText = "删除"
                val textWidth = textPaint.measureText(deleteText)
                // The text is right-aligned before the icon slot, mirroring the right-drag layout.
                c.drawText(deleteText, right - leftRectPadding - textWidth - playBitmap.width- leftRectPadding, baseLineY, textPaint)

                //画图标
                val drawableLeft =  (rect.height() - deleteBitmap.height) / 2f + top
                // The delete icon sits against the right edge, inset by the padding.
                val drawableRect = RectF(right - leftRectPadding-deleteBitmap.width,drawableLeft,right- leftRectPadding,drawableLeft+deleteBitmap.height)
                c.drawBitmap(deleteBitmap,null,drawableRect,drawablePaint)
                c.restore()



            }

        }

        // Always called, so the default behaviour still moves the row by dX on top of the panel.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    }


}
