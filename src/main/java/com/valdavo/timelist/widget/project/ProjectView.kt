package com.valdavo.timelist.widget.project

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import app.util.CoverImageLoader

/**
 * A project's mark in a row: a dot in the project's cover colour and the project's name.
 */
class ProjectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dot = View(context)
    private val nameView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (8 * resources.displayMetrics.density).toInt()
        addView(dot, LayoutParams(size, size).apply { marginEnd = size / 2 })
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        addView(nameView)
    }

    fun setProject(name: String?, cover: String?) {
        nameView.text = name
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(CoverImageLoader.colorFromString(cover))
        }
    }
}
