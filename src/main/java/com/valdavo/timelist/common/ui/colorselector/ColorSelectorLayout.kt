/*
 * A wrapping flexbox of ColorSelectorView swatches, one for each hex string. Each child's
 * isSelected flag records the selection. selectedColor only remembers the last value given to
 * setSelectedColor, so that swatches added later by setColorItems start selected when they match
 * it, ignoring case. Tapping a swatch runs selectView, which deselects the other swatches and
 * notifies the listener. selectRandomItem and setSelectedColor change the selection without
 * notifying. getSelectedColor reads the first selected child and returns its color upper-cased.
 */
package com.valdavo.timelist.common.ui.colorselector

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.valdavo.timelist.common.R
import java.util.Locale
import kotlin.random.Random

class ColorSelectorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Each swatch is laid out as an itemSize by itemSize square with itemMargin on all four sides.
     */
    private val itemSize = context.resources.getDimensionPixelSize(R.dimen.color_selector_item_size)
    private val itemMargin = context.resources.getDimensionPixelSize(R.dimen.color_selector_item_margin)
    private var selectedColor: String? = null

    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
    }

    interface OnColorSelectorListener {
        fun onColorSelected(color: String?)
    }

    private var onColorSelectorListener: OnColorSelectorListener? = null
    fun getOnColorSelectorListener(): OnColorSelectorListener? {
        return onColorSelectorListener
    }

    fun setOnColorSelectorListener(listener: OnColorSelectorListener?) {
        onColorSelectorListener = listener
    }

    private fun selectView(view: ColorSelectorView) {
        // Every child is cast to ColorSelectorView here, so adding any other kind of child view
        // would make this loop throw.
        for (i in children) {
            i.isSelected = i == view
            if (i.isSelected) {
                onColorSelectorListener?.onColorSelected((i as ColorSelectorView).getColorStr())
            }
        }
    }

    fun selectRandomItem() {
        // nextInt needs a positive bound, so calling this on an empty layout throws an
        // IllegalArgumentException.
        val r = Random.nextInt(childCount)
        for ((i, itemView) in children.withIndex()) {
            itemView.isSelected = i == r
        }
    }

    fun getSelectedColor(): String? {
        // Returns null when no child is selected. Only the first selected child counts.
        return (children.filter { it.isSelected }.firstOrNull() as ColorSelectorView?)?.getColorStr()
    }

    fun setColorItems(colors: List<String>?) {
        // A null list adds nothing. New swatches are appended after existing ones, so calling this
        // twice with the same list shows every color twice.
        colors?.forEach { color ->
            val itemView = ColorSelectorView(context, color).apply {
                // This compares the strings in upper case, as setSelectedColor does.
                isSelected = (color.uppercase(Locale.getDefault()) == selectedColor?.uppercase(Locale.getDefault()))
                setOnClickListener {
                    selectView(this)
                }
            }
            val params = FlexboxLayout.LayoutParams(itemSize, itemSize).apply {
                setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
            }
            addView(itemView, params)
        }
    }

    /**
     * A null value is ignored, which leaves the current selection and the remembered selectedColor
     * unchanged.
     */
    fun setSelectedColor(hexval: String?) {
        if (hexval == null) {
            return
        }
        selectedColor = hexval
        // getColorStr upper-cases its value, so a call with "#ff0000" selects a swatch created
        // from "#FF0000".
        children.forEach { itemView ->
            (itemView as ColorSelectorView).isSelected =
                (itemView.getColorStr() == hexval.uppercase(Locale.getDefault()))
        }
    }
}
