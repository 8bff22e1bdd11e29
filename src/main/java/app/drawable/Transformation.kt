/*
 * Contract that builds a Matrix from bounds and content size, possibly returning null.
 */
package app.drawable

import android.graphics.Matrix
import android.graphics.Rect

interface Transformation {
    fun transform(matrix: Matrix, bounds: Rect, width: Int, height: Int): Matrix?
}
