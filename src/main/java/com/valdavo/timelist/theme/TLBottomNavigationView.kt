/*
 * Bottom navigation bar that takes its icon and text colours from ThemeManager whenever the theme
 * is reloaded. It also sends every item selection through an internal dispatcher before the
 * caller's listener. Setting a listener wraps it, so handleMenuItem runs first on each selection
 * and the listener's answer becomes the bar's result.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdavo.timelist.R
import theming.ThemeAware
import logging.Logger
import java.util.HashMap

/**
 * 底部菜单
 */
class TLBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr), ThemeAware {

    private val itemViews = HashMap<Int, BottomNavigationItemView>()

    /*
     * 代理选中回调
     */
    private fun dispatchItemSelected(
        view: TLBottomNavigationView,
        listener: OnNavigationItemSelectedListener?,
        item: MenuItem
    ): Boolean {
        // handleMenuItem runs before the listener on every selection. The result is true only when
        // a listener exists and returns true, so with no listener it stays false.
        var handled = false
        item.itemId.let {
            view.handleMenuItem(item)

            handled = (listener != null && listener.onNavigationItemSelected(item))
        }
        return handled
    }

    /**
     * Both colour state lists are looked up by theme attribute on each call, so the bar follows
     * whichever theme ThemeManager currently resolves.
     */
    override fun reloadTheme() {
        val iconColor = ThemeManager.getInstance(context).getColorStateList(R.attr.tl_itemIconTint)
        val textColor = ThemeManager.getInstance(context).getColorStateList(R.attr.tl_itemTextColor)

        itemIconTintList = iconColor
        itemTextColor = textColor

        Logger.withTag("janedoe").debug("TLBottomNavigationView themeReload")
    }

    fun onItemIdChanged(itemId: Long) {

    }

    fun handleMenuItem(item : MenuItem) {
        item.itemId
    }

    override fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        // A non-null lambda is installed even when listener is null, so selections still pass
        // through dispatchItemSelected. BottomNavigationView does not mark an item as selected
        // when this callback returns false.
        super.setOnNavigationItemSelectedListener { dispatchItemSelected(this, listener, it) }
    }

    fun onThemeReset() {

    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemIconTintList = resources.getColorStateList(R.color.tl_bottom_navigation_color, null)
        }
        itemIconTintList = null
    }
}
