/*
 * A RecyclerView that lays out color items in left-aligned rows that wrap, using
 * FlexboxLayoutManager, and fills them through a SingleChoiceAdapter. The adapter's selection
 * callback is forwarded to onColorSelectedListener. setColors writes the preselected value before
 * it hands over the list, so the first bind of the items can already show that selection.
 */
package com.valdavo.timelist.common.ui.colorselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ui.list.OnItemSelectedListener
import ui.list.SingleChoiceAdapter

class ColorSelectorFlexBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var onColorSelectedListener: OnItemSelectedListener? = null

    init {
        val lm = FlexboxLayoutManager(getContext())
        lm.flexDirection = FlexDirection.ROW
        lm.flexWrap = FlexWrap.WRAP
        lm.justifyContent = JustifyContent.FLEX_START
        layoutManager = lm
        // The anonymous listener reads onColorSelectedListener each time it fires, so a listener
        // assigned after construction still receives selections. While that field is null,
        // selections are dropped.
        adapter = SingleChoiceAdapter(getContext(), object: OnItemSelectedListener {
            override fun onItemSelected(paramString: String?) {
                onColorSelectedListener?.onItemSelected(paramString)
            }
        })
    }

    /**
     * The cast depends on the adapter still being the SingleChoiceAdapter set in init. Replacing
     * the adapter makes this getter throw a ClassCastException.
     */
    private val colorAdapter: SingleChoiceAdapter
        get() {
            return this.adapter as SingleChoiceAdapter
        }

    fun setColors(colorList: ArrayList<String>, defaultColor: String = "") {
        colorAdapter.selectedValue = defaultColor
        colorAdapter.setItemsAndNotify(colorList)
    }

}
