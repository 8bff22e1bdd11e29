/*
 * Keeps the chosen theme's name in the TL_THEME_PREF prefs and maps it to an activity style, a
 * status-bar setting, a preview, a background, a text colour and a description. Companion lookups
 * search the fixed list from getThemeItems. Instance methods resolve theme attributes against the
 * given context, or against AppContext when there is none. An unsaved (empty) or unlisted name
 * falls back in each lookup separately.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseActivity
import com.valdavo.timelist.module.App
import com.valdavo.timelist.module.theme.AppThemeBgView
import com.valdavo.timelist.module.theme.setting.ThemeItem
import com.valdavo.timelist.utilities.AppContext
import app.util.CoverImageLoader
import statusbar.StatusBarHelper
import theming.ThemeAware

/**
 * The app's theme: which one the user chose (kept in prefs), and its attributes resolved against
 * the theme of a context (getInstance(context)) for views that recolour themselves.
 */
class ThemeManager(private val context: Context? = null) {

    private fun applyStatusBar(activity: TLBaseActivity) {
        when (getCurrentThemeName()) {
            "极简白",
            "宇宙",
            "经典蓝",
            "彩云",
            "星河",
            "莫兰迪灰" -> StatusBarHelper.setLightStatusBar(activity, true)

            else -> StatusBarHelper.setLightStatusBar(activity, true)
        }
    }

    /**
     * Saves only when both the item and its name are non-null; otherwise the stored theme is left
     * unchanged.
     */
    fun saveTheme(item: ThemeItem? = null) {
        item?.name?.let {
            saveThemeName(item.name)
        }
    }

    /**
     * Any name not in the list, null included, gives the default preview drawable.
     */
    fun getThemePreviewRes(name: String?): Int {
        return when (name) {
            "宇宙" -> R.drawable.tl_main_universe_preview
            "彩云" -> R.drawable.tl_main_colorcloud_preview
            "星河" -> R.drawable.tl_main_galaxy_preview
            "极简白" -> R.drawable.tl_main_minimal_white_preview
            "经典蓝" -> R.drawable.tl_main_classic_blue_preview
            "莫兰迪灰" -> R.drawable.tl_main_grey_preview
            else -> R.drawable.tl_main_theme_default
        }
    }

    fun getCurrentPreviewRes(): Int {
        return getThemePreviewRes(getCurrentThemeName())
    }

    /**
     * Five listed names get the colour style, and the one name absent from getThemeItems gets the
     * light style. Everything else, including the empty name and the list's last entry, gets the
     * dark style.
     */
    fun getCurrentThemeStyle(): Int {
        return when (getCurrentThemeName()) {
            "宇宙",
            "彩云",
            "星河",
            "经典蓝",
            "莫兰迪灰" -> R.style.TLThemeColor

            "极简白" -> R.style.TLThemeLight

            else -> R.style.TLThemeDark
        }
    }

    fun isCurrentTheme(name: String?): Boolean {
        return getCurrentThemeName() == name
    }

    fun refreshApp() {
        App.mApp.finishAll()
    }

    /**
     * setTheme only affects views inflated afterwards, so call this before the activity sets its
     * content view.
     */
    fun applyTheme(activity: TLBaseActivity) {
        activity.setTheme(getCurrentThemeStyle())
        applyStatusBar(activity)
    }

    /**
     * Re-read on each use, so an instance built without a context follows whatever AppContext
     * returns at that moment.
     */
    private val themeContext: Context
        get() = context ?: AppContext.getContext()

    /**
     * What a theme attribute holds in the theme, references followed; null when it holds nothing.
     */
    private fun resolve(attr: Int): TypedValue? {
        val value = TypedValue()
        // -1 skips the lookup. With resolveRefs true, references are followed to a final value: a
        // colour literal ends with a colour type and its ARGB in data, while a value backed by a
        // resource file, such as a colour selector, keeps its resourceId.
        return if (attr != -1 && themeContext.theme.resolveAttribute(attr, value, true)) value else null
    }

    private fun TypedValue.isColor() = type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT

    fun resolveColor(attr: Int, defaultColor: Int): Int {
        val value = resolve(attr) ?: return defaultColor
        return when {
            value.isColor() -> value.data
            // This branch handles resource-file values such as selectors; ContextCompat.getColor
            // returns the selector's default colour.
            value.resourceId != 0 -> ContextCompat.getColor(themeContext, value.resourceId)
            else -> defaultColor
        }
    }

    /**
     * Also transparent when the attribute is unset, so callers cannot tell "unset" from "set to
     * transparent".
     */
    fun getColor(attr: Int): Int = resolveColor(attr, Color.TRANSPARENT)

    /**
     * Unlike getColor, this keeps a selector's per-state colours. It returns null when the
     * attribute is unset or holds neither a colour nor a resource.
     */
    fun getColorStateList(attr: Int): ColorStateList? {
        val value = resolve(attr) ?: return null
        return when {
            value.isColor() -> ColorStateList.valueOf(value.data)
            value.resourceId != 0 -> ContextCompat.getColorStateList(themeContext, value.resourceId)
            else -> null
        }
    }

    fun applyBackgroundColor(view: View, attr: Int) {
        // Resolving first means a missing attribute leaves the current background alone instead of
        // painting it transparent through getColor's default.
        if (resolve(attr) != null) view.setBackgroundColor(getColor(attr))
    }

    /**
     * The attribute may hold a colour or a drawable.
     */
    fun applyBackground(view: View, attr: Int) {
        val value = resolve(attr) ?: return
        // A value that is neither a colour nor a resource leaves the background untouched.
        if (value.isColor()) view.setBackgroundColor(value.data) else if (value.resourceId != 0) view.setBackgroundResource(value.resourceId)
    }

    fun applyImageTint(view: ImageView, attr: Int) {
        // A null list clears any tint on the view.
        ImageViewCompat.setImageTintList(view, getColorStateList(attr))
    }

    companion object {
        private const val PREF_NAME = "TL_THEME_PREF"
        private const val KEY_USE_THEME = "USE_THEME"

        /**
         * Maps the stored theme's item URI to a drawable id. An unlisted name, or a URI that
         * yields no id, gives the fixed sky background.
         */
        fun getThemeBackgroundDrawable(context: Context): Int {
            val name = getCurrentThemeName()
            return getThemeItems()
                .find { it.name == name }
                ?.let { CoverImageLoader.resourceIdFromUri(it.uri, context) }
                ?: R.drawable.tl_main_sky1_theme_bg
        }

        /**
         * The default name is read at each call. An unlisted name gets a colour URI with the same
         * hex as the list's plain default entry.
         */
        fun getThemeBackgroundUri(name: String? = getCurrentThemeName()): Uri {
            return getThemeItems()
                .find { it.name == name }
                ?.uri
                ?: CoverImageLoader.buildColorUri("#F5F7FB")
        }

        /**
         * Only one name forces black. Every other case returns getCurrentThemeItem's colour, so an
         * unlisted name gets the last item's colour.
         */
        fun getThemeTextColor(): Int {
            return when (getCurrentThemeName()) {
                "宇宙" -> getCurrentThemeItem().textColor
                "彩云" -> getCurrentThemeItem().textColor
                "星河" -> getCurrentThemeItem().textColor
                "默认" -> getCurrentThemeItem().textColor
                "极简白" -> Color.BLACK
                "经典蓝" -> getCurrentThemeItem().textColor
                "莫兰迪灰" -> getCurrentThemeItem().textColor
                else -> getCurrentThemeItem().textColor
            }
        }

        /**
         * Builds a new list on every call. Order matters, because getCurrentThemeItem falls back
         * to the last entry.
         */
        fun getThemeItems(): List<ThemeItem> {
            return listOf(
                ThemeItem.ofImage("宇宙", "tl_main_sky1_theme_bg", "#63606F"),
                ThemeItem.ofImage("星河", "tl_main_sky2_theme_bg", "#63606F"),
                ThemeItem.ofImage("彩云", "tl_main_night4_theme_bg", "#63606F"),
                ThemeItem.ofColor("莫兰迪灰", "#879086"),
                ThemeItem.ofColor("经典蓝", "#306FBB"),
                ThemeItem.ofColor("默认", "#F5F7FB"),
            )
        }

        fun getThemeDescription(name: String?): String {
            return when (name) {
                "宇宙" -> "渺小的我们，在时间的尘埃中遨游。"
                "星河" -> "在空旷的星河下，想你。在风里游移的光彩，是你。"
                "彩云" -> "当时明月在，曾照彩云归。"
                "经典蓝" -> "安静，纯洁，可靠。"
                "莫兰迪灰" -> "宁静而又治愈。"
                else -> ""
            }
        }

        /**
         * An empty or unlisted stored name yields the last entry of getThemeItems.
         */
        fun getCurrentThemeItem(): ThemeItem {
            return getCurrentThemeName()
                .let { current ->
                    getThemeItems().find { it.name == current }
                } ?: getThemeItems().last()
        }

        /**
         * A null context and a missing value both give an empty string, which matches no listed
         * theme.
         */
        fun getCurrentThemeName(): String {
            return AppContext.getContext()
                ?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                ?.getString(KEY_USE_THEME, "")
                ?: ""
        }

        /**
         * Depth-first: a ThemeAware group reloads before its children are visited, and ThemeAware
         * non-group views reload as leaves.
         */
        fun refreshViewTree(rootView: View) {
            if (rootView is ViewGroup) {
                if (rootView is ThemeAware) {
                    rootView.reloadTheme()
                }
                rootView.children.forEach { child ->
                    refreshViewTree(child)
                }
            } else if (rootView is ThemeAware){
                rootView.reloadTheme()
            }
        }

        fun saveThemeName(themeName: String) {
            AppContext.getContext()
                ?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                ?.edit()
                ?.putString(KEY_USE_THEME, themeName)
                ?.apply()
        }

        /**
         * One shared instance with no context of its own, so it resolves against AppContext;
         * getInstance(context) builds a fresh instance on each call.
         */
        fun getInstance() = instance.value

        fun getInstance(context: Context) = ThemeManager(context)

        fun applyCurrentBackground(view: AppThemeBgView) {
            CoverImageLoader.loadCover(view, getThemeBackgroundUri(), 0f)
        }

        fun applyBackground(view: AppThemeBgView, name: String?) {
            // Same as applyCurrentBackground, but for the given name; a null or unlisted name gets
            // the plain colour background.
            CoverImageLoader.loadCover(view, getThemeBackgroundUri(name), 0f)
        }

        fun reset() {

        }

        private val instance = lazy { ThemeManager() }
    }

}
