/*
 * Styles one tag chip from its Tag entry. The label's text and rounded background take the tag's
 * color, and a backing layout turns white only while the tag is checked and not being edited.
 * Callers assign item and then call applyTagStyle, or call applyUnselectedStyle for a fixed gray
 * look. Both child views are found lazily by id, so these methods need the inflated children to be
 * present.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Tag
import drawable.RoundedCircleDrawable as RoundedBackgroundDrawable
import util.withAlpha

class TagItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tagRadiusX = resources.getDimension(R.dimen.tag_rx)
    private val tagRadiusY = resources.getDimension(R.dimen.tag_ry)

    private val categoryName: TextView by lazy {
        findViewById(R.id.categoryName)
    }

    private val categoryNameSelectedBg: LinearLayout by lazy {
        findViewById(R.id.categoryNameSelectedBg)
    }

    var item: Tag? = null

    fun applyUnselectedStyle() {
        categoryName.setTextColor(Color.parseColor("#AAAAAA"))
        categoryName.background =
            RoundedBackgroundDrawable(Color.parseColor("#F8F9FA"), tagRadiusX, tagRadiusY)
    }

    fun applyTagStyle() {
        // Without an item this does nothing, and the previous styling stays in place.
        val tag = item ?: return
        // An empty color skips recoloring, so the label keeps its earlier color and background,
        // such as those set by applyUnselectedStyle. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(tag.color)) {
            val color = Color.parseColor(tag.color)
            val bgColor = color.withAlpha(30)
            categoryName.background =
                RoundedBackgroundDrawable(bgColor, tagRadiusX, tagRadiusY)
            categoryName.setTextColor(color)
        }

        if (tag.isChecked && !tag.isEditing) {
            categoryNameSelectedBg.background =
                RoundedBackgroundDrawable(
                    Color.WHITE,
                    tagRadiusX,
                    tagRadiusY
                )
        } else {
            categoryNameSelectedBg.background = ColorDrawable(Color.TRANSPARENT)
        }
    }

}
