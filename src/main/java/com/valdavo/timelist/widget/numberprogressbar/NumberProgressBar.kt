package com.valdavo.timelist.widget.numberprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valdavo.timelist.R
import kotlin.jvm.JvmOverloads

/**
 * A flat horizontal bar showing progress out of 100: the reached part in one colour, the rest in
 * another.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.tl_chart_progress_reached)
    }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.tl_chart_progress_unreached)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, unreachedPaint)
        if (progress > 0) {
            canvas.drawRoundRect(0f, 0f, width * progress / 100f, height.toFloat(), radius, radius, reachedPaint)
        }
    }
}
