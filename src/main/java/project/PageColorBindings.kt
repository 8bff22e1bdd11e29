/*
 * Lets layouts bind a pageColorList attribute; the string list goes straight to the color
 * selector's setColorItems, and a null layout is ignored.
 */
package project

import androidx.databinding.BindingAdapter
import com.valdavo.timelist.common.ui.colorselector.ColorSelectorLayout

object PageColorBindings{
    @BindingAdapter("pageColorList")
    @JvmStatic
    fun setPageColorList(layout: ColorSelectorLayout?, list: ArrayList<String>?) {
        layout?.setColorItems(list)
    }
}
