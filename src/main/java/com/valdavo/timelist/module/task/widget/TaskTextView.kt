/*
 * Text view for a task title that switches between a done look, struck through in a fixed done
 * color, and a normal look in a fixed black color, while reloadTheme sets the theme's primary text
 * color instead.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import theming.ThemeAware

import com.valdavo.timelist.R
import com.valdavo.timelist.theme.ThemeManager

import compat.ContextResources as ContextColors

class TaskTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ThemeAware {
    override fun reloadTheme() {
        val color = ThemeManager.getInstance(context).getColor(R.attr.tl_text_primary)
        setTextColor(color)
    }

    fun applyStrikeThrough() {
        paint.isAntiAlias = true
        // OR-ing the flag here and AND-ing with its inverse in removeStrikeThrough change only the
        // strike-through bit and keep every other paint flag as it was.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setTextColor(ContextColors.getColor(context, R.color.textTaskDoneColor))
    }

    fun removeStrikeThrough() {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        setTextColor(ContextColors.getColor(context, R.color.textBlack))
    }
}
