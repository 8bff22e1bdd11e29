/*
 * Lays out children side by side in one row of fixed height, measuring each visible child to an
 * equal share of the offered width. onMeasure sets the bar's width to the sum of those widths and
 * its height to the navigation-height dimension. onLayout then places the children by their
 * measured widths and reverses the order for right-to-left layouts.
 */
package com.valdavo.timelist.widget.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.valdavo.timelist.R

class TLBottomNavigationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Recomputed on every measure pass, with one entry per child.
     */
    private var itemWidths: Array<Int> = arrayOf<Int>()

    private var navigationHeight = this.resources.getDimensionPixelSize(
        R.dimen.tl_design_bottom_navigation_height
    )

    @SuppressLint("WrongConstant")
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val containerWidth = r - l
        val containerHeight = b - t

        var offset = 0

        for (i in 0..count-1) {
            val childAt = getChildAt(i)

            // In RTL, children are placed leftward from the right edge. For example, in a 1080 px
            // container with 270 px children, child 0 spans 810 to 1080 instead of 0 to 270.
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                val right: Int = containerWidth - offset
                val left: Int = right - childAt.measuredWidth
                childAt.layout(left, 0, right, containerHeight)
            } else {
                childAt.layout(
                    offset,
                    0,
                    offset + childAt.measuredWidth,
                    containerHeight
                )
            }

            offset += childAt.measuredWidth
        }

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val count = childCount
        val fixedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(navigationHeight, MeasureSpec.EXACTLY)

        var totalWidth = 0
        // Every child gets an equal share of the offered width.
        itemWidths = Array(count) { widthSize / count }

        // Integer division drops the remainder: 1000 px over 3 children gives 333 each, for a
        // total of 999. With no children the array is empty and no division runs.
        for (i in 0 .. count -1) {
            val childAt = getChildAt(i)
            if (childAt.visibility == View.VISIBLE) {
                childAt.measure(MeasureSpec.makeMeasureSpec(itemWidths[i], MeasureSpec.EXACTLY), fixedHeightMeasureSpec)
                childAt.layoutParams.width = childAt.measuredWidth
                totalWidth += childAt.measuredWidth
            }
        }

        // The height stays at navigationHeight whatever the parent's height spec says.
        setMeasuredDimension(
            ViewGroup.resolveSizeAndState(totalWidth, MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
            ViewGroup.resolveSizeAndState(navigationHeight, fixedHeightMeasureSpec, 0)
        )
    }

}
