package app.bitmap

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference

/**
 * A helper class that hands referenced bitmaps to a callback, marking them as having alpha when asked.
 */
object BitmapAlphaHelper {

    /**
     * Applies the bitmap to the callback if both the callback
     * and the reference are non-null
     *
     * @param callback The callback where the bitmap is returned
     * @param bitmapReference The reference to the bitmap
     * @return true if the bitmap was processed, false otherwise
     */
    @JvmStatic
    fun applyBitmap(callback: AlphaBitmapCallback?,
                    bitmapReference: CloseableReference<Bitmap>?): Boolean {
        // The reference is not closed here, so the caller keeps ownership of it and of the bitmap
        // it holds.
        if (callback != null && bitmapReference != null) {
            val bitmap = bitmapReference.get()
            if (callback.needsAlpha()) {
                // This flags the shared bitmap in place, so every holder of the reference sees it;
                // false from needsAlpha leaves the flag unchanged.
                bitmap.setHasAlpha(true)
            }
            callback.onBitmapReady(bitmap)
            return true
        }
        return false
    }
}
