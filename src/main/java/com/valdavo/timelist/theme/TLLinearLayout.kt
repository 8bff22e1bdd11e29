/*
 * Linear layout that keeps its background attribute from the layout and repaints its background
 * colour through ThemeManager on each reloadTheme call.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import theming.ThemeAware
import logging.Logger

class TLLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeAware {

    var attrBg = -1

    init {
        attrBg = ThemeAttrs.getBgAttr(attrs)
    }

    override fun reloadTheme() {
        // attrBg, read once in init, is resolved against the theme ThemeManager currently holds.
        ThemeManager.getInstance(context).applyBackgroundColor(this, attrBg)

        Logger.withTag("janedoe").debug("TLLinearLayout themeReload")
    }
}
