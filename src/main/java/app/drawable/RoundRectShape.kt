/*
 * Shape that draws a rounded rectangle whose corner radii are rx horizontally and ry vertically.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

internal class RoundRectShape(
    val rect: RectF,
    val rx: Float,
    val ry: Float
) : Shape() {
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawRoundRect(rect, rx, ry, paint)
    }
}
