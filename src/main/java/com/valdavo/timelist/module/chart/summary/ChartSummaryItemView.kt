/*
 * Inflates its own layout into itself and finds its two text views once. The two setters put
 * caller-formatted text into them, and null leaves a view empty.
 */
package com.valdavo.timelist.module.chart.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.valdavo.timelist.R
import kotlin.jvm.JvmOverloads

/**
 * Today's totals at the top of the summary page: the tracked minutes and the number of records.
 */
class ChartSummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val todayDurationText: TextView
    private val todayFocusTimeText: TextView

    /**
     * Inflating with this view as root attaches the layout's children here, so the lookups below
     * must come after it.
     */
    init {
        inflate(context, R.layout.tl_chart_summary_item_view, this)
        todayDurationText = findViewById(R.id.todayDurationText)
        todayFocusTimeText = findViewById(R.id.todayFocusTimeText)
    }

    fun setTodayDurationText(text: String?) {
        todayDurationText.text = text
    }

    fun setTodayFocusTimeText(text: String?) {
        todayFocusTimeText.text = text
    }
}
