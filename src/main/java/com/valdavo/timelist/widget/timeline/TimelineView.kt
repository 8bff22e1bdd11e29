package com.valdavo.timelist.widget.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A time line beside a list row: a marker dot with the line above and below it. The line type
 * says which halves are drawn (the first row has no line above, the last none below).
 */
class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4f }
    var lineType = LineType.NORMAL
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        val y = height / 2f
        val radius = minOf(width, height) / 4f
        if (lineType == LineType.NORMAL || lineType == LineType.END) canvas.drawLine(x, 0f, x, y - radius, paint)
        if (lineType == LineType.NORMAL || lineType == LineType.START) canvas.drawLine(x, y + radius, x, height.toFloat(), paint)
        canvas.drawCircle(x, y, radius, paint)
    }

    object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLYONE = 3
    }

    companion object {
        /** The line type of the row at position in a list of total rows. */
        @JvmStatic
        fun getTimeLineViewType(position: Int, total: Int): Int = when {
            total == 1 -> LineType.ONLYONE
            position == 0 -> LineType.START
            position == total - 1 -> LineType.END
            else -> LineType.NORMAL
        }
    }
}
