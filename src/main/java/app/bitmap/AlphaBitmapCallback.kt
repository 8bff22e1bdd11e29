package app.bitmap

import android.graphics.Bitmap

/**
 * A callback for fetching bitmaps that may have an alpha channel
 */
interface AlphaBitmapCallback {

    /**
     * Determines if the bitmap needs an Alpha channel
     */
    fun needsAlpha(): Boolean

    /**
     * Receives the bitmap
     *
     * @param bitmap the bitmap taken from the reference
     */
    fun onBitmapReady(bitmap: Bitmap)
}
