/*
 * Keeps an optional Transformation and caches the Matrix it produced on the latest update, always
 * passing in the same reused work matrix.
 */
package app.drawable

import android.graphics.Matrix
import android.graphics.Rect

class TransformController(
    var transformation: Transformation? = null
) {
    var matrix: Matrix? = null
        private set

    private val workMatrix = Matrix()

    fun update(bounds: Rect, width: Int, height: Int) {
        // A zero or negative size clears the matrix, and so does having no transformation.
        if (width > 0 && height > 0) {
            matrix = transformation?.transform(workMatrix, bounds, width, height)
        } else {
            matrix = null
        }
    }
}
