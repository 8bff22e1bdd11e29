package com.valdavo.timelist.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.settings.AppSettings
import com.valdavo.timelist.common.AppResources
import com.valdavo.timelist.common.ui.TLCommonBaseActivity
import com.valdavo.timelist.theme.ThemeManager

/**
 * The app's base activity: App keeps every live one (finishAll), and fragments reach their host
 * through it.
 */
open class TLBaseActivity : TLCommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The chosen theme, before any view is inflated.
        ThemeManager.getInstance().applyTheme(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Closes this screen; App.finishAll calls it on every live activity.
     */
    fun exit() {
        finish()
    }

    fun appSettings(): AppSettings = AppSettings.instance

    /**
     * Whether the intent that started this screen carries launch flags.
     */
    fun isFlagSet(): Boolean = intent?.flags?.let { it != 0 } ?: false

    fun refresh() {
        recreate()
    }

    fun titleText(): String = title?.toString() ?: ""

    /**
     * The toolbar's back button.
     */
    open fun onBackClick() {
        onBackPressed()
    }

    override fun onLeftClick() {
        if (backPressEnabled) onBackClick()
    }

    /**
     * Shows the fragment in the content container, in place of the one there.
     */
    fun showFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction()
            .replace(AppResources.ViewIds.fragmentContainer, fragment, tag)
            .commit()
    }
}
