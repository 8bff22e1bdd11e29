/*
 * Open constraint layout that keeps the background attribute given in its layout and repaints its
 * background colour from ThemeManager on each reloadTheme call.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import theming.ThemeAware
import logging.Logger

open class TLConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ThemeAware {
    /**
     * Background attribute id read once in init. reloadTheme resolves it against the current
     * theme.
     */
    var attrBg = -1

    init {
        attrBg = ThemeAttrs.getBgAttr(attrs)
    }

    override fun reloadTheme() {
        ThemeManager.getInstance(context).applyBackgroundColor(this, attrBg)

        Logger.withTag("janedoe").debug("TLConstraintLayout themeReload")
    }
}
