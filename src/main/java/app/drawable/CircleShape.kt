/*
 * Shape that draws a circle of the given radius centred on (centerX, centerY), using the caller's
 * Paint.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Paint

class CircleShape(
    val centerX: Float,
    val centerY: Float,
    val radius: Float
) : Shape() {
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawCircle(centerX, centerY, radius, paint)
    }
}
