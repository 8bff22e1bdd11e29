/*
 * Lays out a row of tab views built from a list of TabItem objects and tracks which one is
 * checked. setItems replaces the list and rebuilds one child view per item, registering this view
 * as each child's click listener. A click reaches onItemSelected, which first tells the outer
 * listener and then rechecks every item, so each child updates its selected state through its
 * TabItem. onMeasure gives every child an equal width, and onLayout places the children side by
 * side.
 */
package com.example.android.bottom.demo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import jd.R
import kotlin.jvm.JvmOverloads

class TLBottomNavigationView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle),
    TLBottomNavigationItemView.OnItemSelectedListener {

    var mOnNavigationItemSelectedListener: TLBottomNavigationItemView.OnItemSelectedListener? = null

    /**
     * Index of the checked item; rebuildItems checks the item at this index, which is 0 by
     * default.
     */
    private var selectedIndex = 0

    /**
     * Sized for five tabs and grown in onMeasure when there are more, one entry per item.
     */
    private var itemWidths = IntArray(5)
    private var items = ArrayList<TabItem>()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TLBottomNavigationView)

        ta.recycle()
    }

    private fun rebuildItems() {
        removeAllViews()
        items.forEachIndexed { index, tabItem ->
            val itemView = createItemView()
            itemView.setTabItem(tabItem)
            // Runs after setTabItem, so the new view is already the item's listener and picks up
            // its selected state.
            tabItem.setCheckedAndNotify(index == selectedIndex)
            addView(itemView)
        }
    }

    private fun createItemView(): TLBottomNavigationItemView {
        val itemView = TLBottomNavigationItemView(context)
        itemView.mOnNavigationItemSelectedListener = this
        return itemView
    }

    override fun onItemSelected(tabItem: TabItem?) {
        // The outer listener runs before the checked states change, so it still sees the previous
        // selection.
        mOnNavigationItemSelectedListener?.onItemSelected(tabItem)

        items.forEachIndexed { index, item ->
            val checked = item == tabItem
            item.setCheckedAndNotify(checked)
            if (checked) {
                this.selectedIndex = index
            }
        }
    }

    fun addTab(tabItem: TabItem): TLBottomNavigationView {
        // Only appends to the list; no child view is created for it until rebuildItems runs.
        this.items.add(tabItem)
        return this@TLBottomNavigationView
    }

    fun setItems(tabItems: MutableList<TabItem>)  {
        this.items.clear()
        this.items.addAll(tabItems)
        rebuildItems()
    }

    fun setOnNavigationItemSelectedListener(listener: TLBottomNavigationItemView.OnItemSelectedListener) {
        this.mOnNavigationItemSelectedListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val width = right - left
        val height = bottom - top
        var used = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // In right-to-left layouts the children are placed starting from the right edge
                if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    // Example: a width of 1080 with 270-pixel children puts the first child at
                    // 810..1080 and the second at 540..810.
                    val right = width - used
                    val left = right - child.measuredWidth
                    child.layout(left, 0, right, height)
                } else {
                    child.layout(used, 0, child.measuredWidth + used, height)
                }
                // GONE children take no space, so the next visible child starts where this one
                // ends.
                used += child.measuredWidth
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val height = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)

        val itemCount = items.size

        // Every tab gets an equal share of the available width
        val averageWidth = totalWidth.div(if(itemCount == 0) 1 else itemCount)
        if (itemCount > itemWidths.size) itemWidths = IntArray(itemCount)
        for (i in 0 until itemCount) {
            itemWidths[i] = averageWidth
        }
        var usedWidth = 0
        for (i in 0 until itemCount) {
            // Items added by addTab without a rebuild have no child yet, so indices without a
            // child are skipped.
            val child = getChildAt(i) ?: continue
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(itemWidths[i], View.MeasureSpec.EXACTLY)
            child.measure(widthMeasureSpec, height)
            val param = child.layoutParams
            param.width = child.measuredWidth
            usedWidth += child.measuredWidth
        }


        // The spec is built from usedWidth itself, so the measured width is the sum of the child
        // widths whatever widthMeasureSpec allowed.
        val widthSize = resolveSizeAndState(usedWidth, View.MeasureSpec.makeMeasureSpec(usedWidth, View.MeasureSpec.EXACTLY), 0)
        val heightSize = resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        setMeasuredDimension(widthSize, heightSize)
    }
}
