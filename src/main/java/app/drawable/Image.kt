package app.drawable

import android.graphics.drawable.Drawable

sealed class Image {
    /**
     * Defaults mean no intrinsic size (-1) and no sampling (1).
     */
    open val sampleSize: Int = 1
    open val width: Int = -1
    open val height: Int = -1

    // Start and stop any animation; nothing to do by default.
    open fun start() {}
    open fun stop() {}

    open fun setCallback(callback: Drawable.Callback?) {}
}
