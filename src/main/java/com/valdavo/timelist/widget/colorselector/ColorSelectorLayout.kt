/*
 * Shows a wrapping row of color swatches and keeps at most one selected. setColorItems turns each
 * color string into a square ColorSelectorView child whose click goes to selectView, which selects
 * only that child and reports its color to onColorSelectorListener. setSelectedColor stores a
 * color so swatches added later start selected, and marks matching existing swatches.
 * getSelectedColor reads the selection back from the children, not from that stored field.
 */
package com.valdavo.timelist.widget.colorselector

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.core.view.setMargins
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.valdavo.timelist.R
import java.util.Locale
import kotlin.random.Random

class ColorSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FlexboxLayout(context, attrs, defStyleAttr) {


    /**
     * Width and height of every swatch in pixels; the margin below is applied on all four sides of
     * each swatch.
     */
    private val colorViewSize = context.resources.getDimensionPixelSize(R.dimen.task_tag_color_size)
    private val colorViewMarginSize =
        context.resources.getDimensionPixelSize(R.dimen.task_tag_color_margin_size)

    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
    }

    var onColorSelectorListener: OnColorSelectorListener? = null

    /**
     * Kept only so setColorItems can preselect swatches added after it was set; nothing sets it
     * back to null.
     */
    private var selectedColor: String? = null

    fun getSelectedColor(): String? {
        return (children.find { it.isSelected } as ColorSelectorView?)?.colorStr
    }

    fun setSelectedColor(selectedColor: String?) {
        // A null color leaves both the stored color and the current selection unchanged.
        if (selectedColor == null) return
        this.selectedColor = selectedColor
        // Children return colorStr already upper-cased, so only the argument is converted;
        // "#ff0000" matches a swatch built from "#FF0000".
        children.forEach {
            (it as ColorSelectorView).isSelected = it.colorStr == selectedColor.uppercase(Locale.getDefault())
        }
    }

    private fun selectView(view: ColorSelectorView?) {
        children.forEach { childView ->
            childView.isSelected = childView == view
            if (childView.isSelected) {
                onColorSelectorListener?.onColorSelected((childView as ColorSelectorView).colorStr)
            }
        }
    }

    fun setColorItems(colorList: List<String>?) {
        // Appends to any existing swatches rather than replacing them; a null list adds nothing.
        colorList?.forEach {
            val childView = ColorSelectorView(context, it)
            // Compares in upper case, as setSelectedColor does.
            childView.isSelected = it.uppercase(Locale.getDefault()) == selectedColor?.uppercase(Locale.getDefault())
            childView.setOnClickListener {
                selectView(childView)
            }
            addView(childView, LayoutParams(colorViewSize, colorViewSize).also { layoutParams ->
                layoutParams.setMargins(colorViewMarginSize)
            })
        }
    }

    // Marks exactly one randomly chosen child as selected.
    fun selectRandomColor() {
        // Needs at least one child, because Random.nextInt(0) throws; unlike a click, this does
        // not notify the listener.
        val randomIndex = Random.nextInt(childCount)
        repeat(childCount) {
            getChildAt(it).isSelected = (it == randomIndex)
        }
    }

    interface OnColorSelectorListener {
        fun onColorSelected(colorValue: String?)
    }
}
