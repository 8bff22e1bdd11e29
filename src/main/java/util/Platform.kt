package util

import android.content.Context

/**
 * Facts about the device's screen that the layouts need.
 */
object Platform {
    /**
     * The status bar's height in pixels, as the system dimension gives it; 0 without a context.
     */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
