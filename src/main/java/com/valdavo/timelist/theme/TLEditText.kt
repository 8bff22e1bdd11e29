/*
 * Edit text that remembers its text colour attribute from the layout and re-resolves it through
 * ThemeManager on each reloadTheme.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import theming.ThemeAware

class TLEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), ThemeAware {
    var attrTextColor = -1

    init {
        attrTextColor = ThemeAttrs.getTextColorAttr(attrs)
    }

    override fun reloadTheme() {
        // Nothing happens while attrTextColor is -1, its initial value, so the current text colour
        // is left unchanged.
        if (attrTextColor != -1) {
            setTextColor(ThemeManager.getInstance(context).getColor(attrTextColor))
        }
    }
}
