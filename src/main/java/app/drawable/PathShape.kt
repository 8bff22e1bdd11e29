/*
 * Shape that draws an arbitrary Path onto a Canvas with the supplied Paint.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

internal class PathShape(
    val path: Path
) : Shape() {
    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawPath(path, paint)
    }
}
