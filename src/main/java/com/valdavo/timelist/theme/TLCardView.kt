/*
 * Card view that records its background colour attribute from the layout and re-applies it through
 * ThemeManager whenever reloadTheme is called.
 */
package com.valdavo.timelist.theme

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.valdavo.timelist.R
import theming.ThemeAware

@SuppressLint("PrivateResource")
class TLCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr), ThemeAware {
    /**
     * Theme attribute id of the card background, filled once in init. It stays -1 until then.
     */
    var attrCardBackgroundColor = -1

    init {
        attrCardBackgroundColor =
            ThemeAttrs.getColorAttr(attrs, R.attr.cardBackgroundColor)
    }

    /**
     * The stored attribute is resolved again on each call, so a theme switch recolours the card
     * without inflating it again.
     */
    override fun reloadTheme() {

        setCardBackgroundColor(
            ThemeManager.getInstance(context).getColorStateList(
                attrCardBackgroundColor
            )
        )
    }
}
