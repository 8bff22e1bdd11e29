/*
 * Shape that fills or strokes an axis-aligned RectF, depending on the supplied Paint's style.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

internal class RectShape(
    val rect: RectF
) : Shape() {
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawRect(rect, paint)
    }
}
