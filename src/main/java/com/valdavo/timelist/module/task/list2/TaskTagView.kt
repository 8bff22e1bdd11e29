/*
 * Shows a task's tags as one horizontal row of small text labels, each tag's name prefixed with
 * "#" and drawn in that tag's color. setTaskTagList keeps the given list by reference and rebuilds
 * every child view from it. clear empties both that list and the row, so it also empties the
 * caller's list.
 */
package com.valdavo.timelist.module.task.list2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Tag
import kotlin.jvm.JvmOverloads

class TaskTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Added as a right margin after every label, including the last one.
     */
    private val itemMargin: Int = resources.getDimensionPixelSize(R.dimen.tl_task_tag_item_margin_size)

    private var items: ArrayList<Tag>? = null

    init {
        orientation = HORIZONTAL
    }

    private fun addTagView(tag: Tag) {
        val textView = TextView(context)
        textView.text = "#" + tag.name
        // Color.parseColor throws IllegalArgumentException when tag.color is not a color string it
        // accepts, such as "#RRGGBB".
        textView.setTextColor(Color.parseColor(tag.color))
        textView.textSize = 10f
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = itemMargin
        addView(textView, layoutParams)
    }

    fun clear() {
        items?.clear()
        removeAllViews()
    }

    fun setTaskTagList(items: ArrayList<Tag>?) {
        this.items = items
        // Removing the old views first makes repeated calls replace the row rather than append to
        // it. A null list leaves the row empty.
        removeAllViews()
        this.items?.forEach {
            addTagView(it)
        }
    }

    fun getItems(): ArrayList<Tag>? {
        return items
    }
}
