/*
 * Floating action menu whose main icon tint comes from a theme attribute read from the layout. The
 * tint is applied at construction and again on each reloadTheme.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.util.AttributeSet
import com.github.clans.fab.FloatingActionMenu
import com.valdavo.timelist.R
import theming.ThemeAware

class TLFloatingActionMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FloatingActionMenu(context, attrs, defStyleAttr), ThemeAware {

    private var attrMenuIcon = -1

    init {
        attrMenuIcon = ThemeAttrs.getColorAttr(attrs, R.attr.menu_icon)
        // The tint is applied here as well, so the icon is themed from the first layout rather
        // than only after a reload.
        ThemeManager.getInstance(context).applyImageTint(menuIconView, attrMenuIcon)
    }

    override fun reloadTheme() {

        ThemeManager.getInstance(context).applyImageTint(menuIconView, attrMenuIcon)
    }
}
