/*
 * Frame layout that repaints its background from ThemeManager on reloadTheme. It also reports
 * touches that pass through it via an optional callback.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import theming.ThemeAware
import logging.Logger

class TLFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ThemeAware {

    /**
     * Called from onInterceptTouchEvent, before any child sees the event. A null value means no
     * callback is made.
     */
    var onTouchCallback: (() -> Unit)? = null

    var attrBg = -1

    init {
        attrBg = ThemeAttrs.getBgAttr(attrs)
    }

    override fun reloadTheme() {
        ThemeManager.getInstance(context).applyBackground(this, attrBg)

        Logger.withTag("janedoe").debug("TLFrameLayout themeReload")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // This runs for each event the layout checks for interception, so one gesture can fire it
        // several times. Returning the super result leaves interception unchanged.
        onTouchCallback?.invoke()
        return super.onInterceptTouchEvent(ev)
    }
}
