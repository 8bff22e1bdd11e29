/*
 * Sealed base for drawable shapes, where each subclass renders itself through draw.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Paint

sealed class Shape {
    abstract fun draw(canvas: Canvas, paint: Paint)
}
