/*
 * Wraps a Bitmap as an Image, reporting the bitmap's own pixel size and a fixed sample size of 6.
 */
package app.drawable

import android.graphics.Bitmap

internal class BitmapImage(
    val bitmap: Bitmap,
    val mutable: Boolean = false
) : Image() {
    // size of the bitmap itself
    override val width: Int = bitmap.width
    override val height: Int = bitmap.height
    override val sampleSize: Int = 6
}
