/*
 * Draws and handles swipe and drag gestures for the task list, passing the results to
 * TaskListAdapter2. Drags swap two tasks in the adapter and in its list. A drag may not drop onto
 * a task that is done, and clearView tells the adapter when the reorder ends. During a swipe,
 * onChildDraw picks an action code from the direction and from whether the swipe has passed half
 * the item's width. It stores that code on the holder and paints a colored band with an icon and a
 * label behind the moving item. currentIcon and backgroundPaint carry the last choice from one
 * frame to the next.
 */
package app.tasklist

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.task.list.TaskListItemTouchCallback
import com.valdavo.timelist.module.task.list2.TaskListAdapter2
import com.valdavo.timelist.utilities.BitmapUtils
import com.valdavo.timelist.utilities.DisplayUtils
import java.util.Collections

internal class TaskSwipeCallback(val adapter: TaskListAdapter2) : ItemTouchHelper.Callback() {

    private val context = adapter.context

    /**
     * Gap between the band and the list edge, in pixels; half of it is also taken off the band's
     * inner end.
     */
    private val paddingPx = DisplayUtils.dpToPxDefault(15)
    private val innerSpacing = DisplayUtils.dpToPxDefault(10)
    /**
     * Zero dp, so the band is exactly as tall as the item.
     */
    private val verticalInset = DisplayUtils.dpToPxDefault(0)
    private val cornerRadius = DisplayUtils.dpToPxDefault(5).toFloat()

    private val backgroundPaint = Paint()
    private val textPaint = Paint()
    private val bitmapPaint = Paint()

    private val playIcon = BitmapUtils.getBitmap(context, R.drawable.ic_baseline_play_circle_filled_24)
    private val editIcon = BitmapUtils.getBitmap(context, R.drawable.ic_edit_white_24dp)
    private val doneIcon = BitmapUtils.getBitmap(context, R.drawable.ic_done_white_24dp)
    private val deleteIcon = BitmapUtils.getBitmap(context, R.drawable.ic_delete_white_24dp)
    /**
     * Changed on every active swipe frame and kept after the finger lifts, so the settle animation
     * still shows the last chosen icon.
     */
    private var currentIcon: Bitmap? = playIcon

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
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The two tasks are read before the list swap, so swapTaskOrder gets them in their
        // pre-move positions; returning true tells ItemTouchHelper the move took place.
        val tasks = adapter.tasks
        val posFrom = viewHolder.adapterPosition
        val posTo = target.adapterPosition
        val fromTask = tasks?.get(posFrom)
        val toTask = tasks?.get(posTo)
        adapter.swapTaskOrder(fromTask, toTask)
        Collections.swap(tasks, posFrom, posTo)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The item is marked selected only while it is being dragged; clearView clears this mark.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            viewHolder.itemView?.isSelected = true
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.handleSwipe(viewHolder, direction)
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Null targets and targets not yet done accept a drop, so a dragged task can't be moved
        // past a finished one.
        val targetTask = adapter.currentList[target.adapterPosition]
        return targetTask == null || !targetTask.isDone()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.isSelected = false
        // Runs once the drag or swipe ends, letting the adapter act on the reorder as a whole
        // rather than on each swap.
        adapter.notifyOrderFinished()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Every row can be dragged up or down and swiped either way.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        )
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val viewWidth = recyclerView.measuredWidth
        // Custom drawing happens only for holders that can take a swipe action code; others get
        // only the default drawing.
        if (viewHolder is TaskListItemTouchCallback.SwipeAction) {
            val holder = viewHolder
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                val text: String
                if (dX > 0) {
                    // Swipe right: start timing, or manual timing once past half the item width
                    val width = viewHolder.itemView.measuredWidth
                    // The action code is set only while the finger is down. After release the last
                    // code stays on the holder and the label is blank.
                    text = if (isCurrentlyActive) {
                        // width / 2 is integer division; for a 1080 px item, a dX above 540 picks
                        // code 3, and anything from just above 0 up to 540 picks code 2.
                        if (dX > width / 2) {
                            holder.setSwipeAction(3)
                            currentIcon = editIcon
                            backgroundPaint.color = Color.parseColor("#897C9C")
                            "手动计时"
                        } else {
                            holder.setSwipeAction(2)
                            currentIcon = playIcon
                            backgroundPaint.color = Color.parseColor("#FF6D70")
                            "开始计时"
                        }
                    } else {
                        ""
                    }

                    val rectTop = viewHolder.itemView.top.toFloat() + verticalInset
                    val rectBottom = viewHolder.itemView.bottom.toFloat() - verticalInset
                    val rectLeft = paddingPx.toFloat()
                    // The band grows from the left padding with the swipe. For example, paddingPx
                    // 40 and dX 100 give left 40 and right 40 + 100 - 20 = 120. A dX of 10 would
                    // give 30, which is clamped to 40, so the band has zero width.
                    var rectRight = rectLeft + dX - paddingPx / 2
                    if (rectRight < rectLeft) rectRight = rectLeft
                    val rect = RectF(rectLeft, rectTop, rectRight, rectBottom)

                    c.save()
                    // Clipping keeps the label and icon inside the revealed band while it is still
                    // narrow. restore removes the clip before the default drawing runs.
                    c.clipRect(rect)
                    c.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

                    val fontMetrics = textPaint.fontMetrics
                    val textWidth = textPaint.measureText(text)
                    // Places the baseline so the text box, from top to bottom, is centered
                    // vertically in the band.
                    val baseline = rect.top + (rect.height() / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent)
                    // The label starts after the icon, with innerSpacing on each side of the icon.
                    c.drawText(text, rectLeft + innerSpacing + currentIcon!!.width + innerSpacing, baseline, textPaint)

                    val iconTop = rect.top + (rect.height() - currentIcon!!.height) / 2
                    val iconRect = RectF(rectLeft + innerSpacing, iconTop, rectLeft + innerSpacing + currentIcon!!.width, iconTop + currentIcon!!.height)
                    c.drawBitmap(currentIcon!!, null, iconRect, bitmapPaint)

                    c.restore()
                } else {
                    // Swipe left: complete the task, or delete it once past half the item width
                    val width = viewHolder.itemView.measuredWidth
                    text = if (isCurrentlyActive) {
                        // Mirror of the right swipe: going past half the width to the left picks
                        // code 5, and anything shorter picks code 4.
                        if (dX < -width / 2) {
                            holder.setSwipeAction(5)
                            currentIcon = deleteIcon
                            backgroundPaint.color = Color.parseColor("#897C9C")
                            "删除任务"
                        } else {
                            holder.setSwipeAction(4)
                            currentIcon = doneIcon
                            backgroundPaint.color = Color.parseColor("#FF6D70")
                            "完成任务"
                        }
                    } else {
                        ""
                    }

                    val rectTop = viewHolder.itemView.top.toFloat() + verticalInset
                    val rectBottom = viewHolder.itemView.bottom.toFloat() - verticalInset
                    val rectRight = viewWidth.toFloat() - paddingPx
                    // dX is negative here. With paddingPx 40 and dX -100, right is viewWidth - 40
                    // and left is that minus 80. A left value past right is clamped so the band is
                    // never inverted.
                    var rectLeft = rectRight + dX + paddingPx / 2
                    if (rectLeft > rectRight) rectLeft = rectRight
                    val rect = RectF(rectLeft, rectTop, rectRight, rectBottom)

                    c.save()
                    c.clipRect(rect)
                    c.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

                    val fontMetrics = textPaint.fontMetrics
                    val textWidth = textPaint.measureText(text)
                    val baseline = rect.top + (rect.height() / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent)
                    // The label is right-aligned, ending innerSpacing before the icon slot at the
                    // band's right edge.
                    c.drawText(text, rectRight - innerSpacing - textWidth - doneIcon.width - innerSpacing, baseline, textPaint)

                    val iconTop = rect.top + (rect.height() - doneIcon.height) / 2
                    val iconRect = RectF(rectRight - innerSpacing - doneIcon.width, iconTop, rectRight - innerSpacing, iconTop + doneIcon.height)
                    c.drawBitmap(currentIcon!!, null, iconRect, bitmapPaint)

                    c.restore()
                }
            }
        }
        // Called after the band is drawn, so the default translation of the item by dX is painted
        // over it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A swipe counts once the item has moved past 20% of its width; shorter swipes spring
        // back.
        return 0.2f
    }
}
