/*
 * Custom text view that shows a duration as text formatted by NumberFormatter.formatNumber, or
 * clears itself when given null.
 */
package com.valdavo.timelist.module.chart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.NumberFormatter
import kotlin.jvm.JvmOverloads

class ChartDurationTextView@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    @SuppressLint("SetTextI18n")
    fun setDuration(duration: Long?) {
        // A null duration leaves the view empty instead of showing a placeholder number.
        if (duration == null) {
            text = ""
        } else {
            text = NumberFormatter.formatNumber(duration)
        }
    }
}
