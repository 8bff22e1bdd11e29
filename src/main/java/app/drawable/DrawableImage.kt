/*
 * Wraps a Drawable as an Image and passes callback registration straight to it; it is open so
 * subclasses can add animation control.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

open class DrawableImage(
    val drawable: Drawable
) : Image() {
    /**
     * Nine-patch drawables report -1 for both sides, matching Image's unknown default, so their
     * intrinsic size is ignored.
     */
    override val width: Int = if (drawable is NinePatchDrawable) {
        -1
    } else {
        drawable.intrinsicWidth
    }
    override val height: Int = if (drawable is NinePatchDrawable) {
        -1
    } else {
        drawable.intrinsicHeight
    }

    override fun setCallback(callback: Drawable.Callback?) {
        drawable.callback = callback
    }
}
