/*
 * Checkbox whose button tint is reset to the theme's primary text colour each time reloadTheme is
 * called.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.valdavo.timelist.R
import theming.ThemeAware

class TLCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr), ThemeAware {

    override fun reloadTheme() {
        // A single colour is wrapped as a ColorStateList with no per-state entries, so the checked
        // and unchecked states share one tint.
        buttonTintList = ColorStateList.valueOf(
            ThemeManager.getInstance(context).getColor(
                R.attr.tl_text_primary
            )
        )
    }
}
