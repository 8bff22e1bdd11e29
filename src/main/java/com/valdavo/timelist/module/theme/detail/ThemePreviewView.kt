/*
 * Shows a theme by setting, as the drawee's placeholder image, the preview drawable that
 * ThemeManager looks up from the theme's name.
 */
package com.valdavo.timelist.module.theme.detail

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.valdavo.timelist.module.theme.setting.ThemeItem
import com.valdavo.timelist.theme.ThemeManager

/**
 * The preview of a theme on its detail screen.
 */
class ThemePreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    fun showTheme(item: ThemeItem?) {
        // A null item passes a null name to the lookup.
        hierarchy.setPlaceholderImage(ThemeManager.getInstance().getThemePreviewRes(item?.name))
    }
}
