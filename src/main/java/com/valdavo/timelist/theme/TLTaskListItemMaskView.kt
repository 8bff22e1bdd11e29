/*
 * Frame layout used as a mask that re-applies its layout background attribute through ThemeManager
 * when reloadTheme is called.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import theming.ThemeAware

class TLTaskListItemMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ThemeAware {
    var attrBg = -1

    init {
        attrBg = ThemeAttrs.getBgAttr(attrs)
    }

    override fun reloadTheme() {
        ThemeManager.getInstance(context).applyBackground(this, attrBg)
    }
}
