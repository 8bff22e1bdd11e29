/*
 * A RecyclerView that lays out color items in rows, using a flexbox layout manager that wraps from
 * the start. It builds its own ColorSelectorAdapter and passes each pick on to whatever
 * onColorSelectedListener holds at that moment. setColorList sets the adapter's selected color
 * first and then adds the color list.
 */
package com.valdavo.timelist.widget.colorselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import se.ColorSelectorAdapter
import se.OnColorSelectedListener
import ye.addItems

class ColorSelectorFlexBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RecyclerView(context, attrs, defStyleAttr) {

    init {
        val fbl = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        layoutManager = fbl
        // The listener is read each time a color is picked, so one assigned after construction
        // still gets the selection; while it is null, the selection is dropped.
        adapter = ColorSelectorAdapter(context, object : OnColorSelectedListener {
            override fun onColorSelected(color: String?) {
                onColorSelectedListener?.onColorSelected(color)

            }
        })
    }

    /**
     * Throws ClassCastException if the adapter has been swapped for a different type.
     */
    private val colorAdapter: ColorSelectorAdapter
        get() = adapter as ColorSelectorAdapter

    /**
     * Sets the selection before adding the items, so it is already in place when they are added.
     */
    fun setColorList(colorList: ArrayList<String>, selectedColor: String = "") {
        colorAdapter.setSelectedColor(selectedColor)
        colorAdapter.addItems(colorList)
    }

    var onColorSelectedListener: OnColorSelectedListener? = null
}
