/*
 * Pie chart base with the legend and description turned off and extra padding of 5 on the left and
 * right and 10 on the top and bottom.
 */
package com.valdavo.timelist.module.chart.widget

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import kotlin.jvm.JvmOverloads

class TlPieChart @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : PieChart(context, attributeSet, defStyleAttr) {
    init {
        legend.isEnabled = false
        description.isEnabled = false
        description.text=""
        setExtraOffsets(5f, 10f, 5f, 10f)
    }
}
