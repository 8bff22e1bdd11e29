/*
 * Image view that re-resolves its source drawable and tint from theme attributes taken from the
 * layout each time reloadTheme is called.
 */
package com.valdavo.timelist.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import theming.ThemeAware

class TLImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ThemeAware {
    var attrSrc = -1
    var attrTint = -1

    init {
        attrSrc = ThemeAttrs.getSrcAttr(attrs)
        attrTint = ThemeAttrs.getColorAttr(attrs, android.R.attr.tint)
    }

    override fun reloadTheme() {
        // The one-element array resolves attrSrc against the context's current theme. Index 0
        // below refers to that single entry.
        val array = context.obtainStyledAttributes(intArrayOf(attrSrc))
        // The value is -1 when the theme supplies no resource for the attribute, and the current
        // image is then kept.
        val t: Int = array.getResourceId(0, -1)
        if (t != -1) {
            setImageResource(t)
        }
        if (attrTint != -1) {
            ThemeManager.getInstance(context).applyImageTint(this, attrTint)
        }

        // The TypedArray is recycled only after both steps are done with it.
        array.recycle()
    }
}
