/*
 * Draws a single-color shape inside its bounds: a centered circle when both corner radii are zero,
 * otherwise a rounded rectangle. The paint is configured once in init, so assigning filled
 * afterwards does not restyle it.
 */
package drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class RoundedCircleDrawable(
    @ColorInt val color: Int = Color.RED,
    val rX: Float = 0f,
    val rY: Float = 0f,
    var radius: Float = 0f,
    var filled: Boolean = true
) : Drawable() {
    private val paint = Paint()

    init {
        if (filled) {
            paint.style = Paint.Style.FILL
        } else {
            paint.style = Paint.Style.STROKE
        }
        paint.color = color
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        val rectF = RectF(bounds)

        if (rX == 0f && rY == 0f) {
            // Without corner radii a centered circle is drawn
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, paint)
        } else {
            canvas.drawRoundRect(rectF, rX, rY, paint)
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The radius is half the shorter side, so the circle fits inside the bounds. For example,
        // 200×120 bounds give a radius of 60. This overwrites any radius passed to the
        // constructor.
        radius = (minOf(bounds.width(),bounds.height()) / 2f)
    }

    /**
     * Reported as translucent whatever the color's alpha.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}
}
