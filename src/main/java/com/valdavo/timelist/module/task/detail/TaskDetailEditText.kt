/*
 * An edit text for the task detail page that does not take focus when touched, draws no background
 * and passes clicks to KeyboardUtils.handleClick. It switches between a normal look and a
 * struck-through "done" look. Both colors are kept as attribute values taken from the XML
 * attributes and are resolved through ThemeManager on each call, so a theme reload repaints with
 * the current theme's color.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.valdavo.timelist.R
import com.valdavo.timelist.theme.ThemeAttrs
import com.valdavo.timelist.theme.ThemeManager
import com.valdavo.timelist.utilities.KeyboardUtils
import theming.ThemeAware

class TaskDetailEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatEditText(context, attrs, defStyleAttr), ThemeAware {
    /**
     * These hold what ThemeAttrs returned for the attributes, not resolved colors. They are -1
     * only until init runs.
     */
    private var normalColor = -1
    private var doneColor = -1

    init {
        normalColor = ThemeAttrs.getTextColorAttr(attrs)
        doneColor = ThemeAttrs.getAttrOrDefault(attrs, R.attr.tl_textTaskDoneColor)
        // Both focus flags are off, so touching the field does not focus it by itself. Clicks
        // reach KeyboardUtils.handleClick instead.
        isFocusable = false
        isFocusableInTouchMode = false
        background = null
        setOnClickListener {
            KeyboardUtils.handleClick(this)
        }
    }

    override fun reloadTheme() {
        setTextColor(ThemeManager.getInstance(context).getColor(normalColor))
    }

    fun applyDoneStyle() {
        paint.isAntiAlias = true
        // OR-ing adds only the strike-through bit and keeps the other paint flags. clearDoneStyle
        // removes just that bit by AND-ing with its inverse.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setTextColor(ThemeManager.getInstance(context).getColor(doneColor))
    }

    fun clearDoneStyle() {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        setTextColor(ThemeManager.getInstance(context).getColor(normalColor))
    }
}
