/*
 * Bar chart with rounded bars that plots one data set whose values are scaled to 0–100 of a given
 * maximum. init fixes the styling once: no legend, description, scaling or right axis, and hidden
 * left-axis labels. It also installs an x formatter that reads dateType each time labels are
 * drawn. applyBarData then configures the left axis and builds the data set, turning the 0–100
 * values back into durations with the maxNumber it receives.
 */
package com.valdavo.timelist.module.chart.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import app.util.CalendarUtils
import kotlin.jvm.JvmOverloads
import app.chart.rounded.RoundedBarRenderer

class TlBarRoundChart@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChart(context, attributeSet, defStyleAttr) {
    /**
     * The x formatter reads this on every draw. "week" turns 1–7 into single weekday characters,
     * while "month", "year" and any other value print the integer as is.
     */
    var dateType = "week"

    init {
        // Replaces the renderer set up by the BarChart base class, so bars are drawn by
        // RoundedBarRenderer.
        mRenderer = RoundedBarRenderer(this, mAnimator, mViewPortHandler)
        legend.isEnabled = false
        description.isEnabled = false
        isScaleXEnabled = false
        setScaleEnabled(false)
        axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawZeroLine(false)
            setDrawLabels(false)
            setTextColor(Color.parseColor("#88FFFFFF"))
        }
        axisRight.isEnabled = false
        xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setTextColor(Color.parseColor("#333333"))
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return when (dateType) {
                        "month", "year" -> {
                            value.toInt().toString()
                        }
                        "week" -> {
                            // Values outside 1–7, such as 0 or 8, fall back to plain integers even
                            // in week mode.
                            when (value.toInt()) {
                                1 -> "一"
                                2 -> "二"
                                3 -> "三"
                                4 -> "四"
                                5 -> "五"
                                6 -> "六"
                                7 -> "日"
                                else -> {
                                    value.toInt().toString()
                                }
                            }
                        }
                        else -> {
                            value.toInt().toString()
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载柱状图数据
     * entryList: List<BarEntry> 数据实体
     * maxNumber: Float 最大值，用来计算leftAxis.valueFormatter的参数
     * pFormatter: ((Float, Float) -> String) 可根据需求自行格式化Y轴数值，默认为Float
     */
    fun applyBarData(
        entryList: List<BarEntry>,
        maxNumber: Float,
        pFormatter: ((Float, Float) -> String) = { value, _ -> value.toString() }
    ) {
        // The label count comes from maxNumber passed through secondsToMinutes, then halved and
        // truncated to an Int.
        val averageNumber = (CalendarUtils.secondsToMinutes(maxNumber.toLong()) / 2).toInt()

        axisLeft.apply {
            setLabelCount(averageNumber)
            setAxisMinimum(0f)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Labels appear only for 0–100, the range of the scaled values. When maxNumber
                    // is 0 the 100 label is blanked as well.
                    return if (value < 0 || value > 100) {
                        ""
                    } else if (value == 100f && maxNumber == 0f) {
                        ""
                    } else pFormatter(value, maxNumber)
                }
            }
            setDrawZeroLine(false)
        }

        val barDataSet = BarDataSet(entryList, "").apply {
            setDrawValues(false)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value == 0f) {
                        ""
                    } else {
                        // Converts the scaled value back: maxNumber 7200 and value 25 give m =
                        // 1800 before the minutes conversion and suffix.
                        val m = maxNumber * value / 100
                        "${CalendarUtils.secondsToMinutes(m.toLong())}分钟"
                    }
                }
            }
        }

        val dataSets: ArrayList<IBarDataSet> = ArrayList()
        dataSets.add(barDataSet)
        val barData = BarData(dataSets)
        // Bar width is in x-axis units, so 0.2 leaves wide gaps between bars placed at consecutive
        // integer x values.
        barData.barWidth = 0.2f
        data = barData
        invalidate()
    }

    fun setXLabelCount(count: Int, force: Boolean = false) {
        // force defaults to false here, so the library may adjust the count; TlLineChart defaults
        // it to true.
        xAxis.setLabelCount(count, force)
    }
}
