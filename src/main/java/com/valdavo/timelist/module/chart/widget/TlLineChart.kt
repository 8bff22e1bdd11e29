/*
 * Line chart that draws two data sets, a main line and a second series in another color, on values
 * scaled to 0–100 of a given maximum. configureChart runs once from init. It sets styling, touch
 * behavior and an x formatter that reads dateType at draw time. setLineData then rebuilds the
 * left-axis range and labels and replaces the data. The y range is padded to -5..105, and the
 * formatter hides labels outside 0–100.
 */
package com.valdavo.timelist.module.chart.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valdavo.timelist.R
import app.util.CalendarUtils
import kotlin.jvm.JvmOverloads

class TlLineChart  @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LineChart(context, attributeSet, defStyleAttr) {
    /**
     * Empty by default, so until it is set the x formatter prints every value as a plain integer;
     * "week" maps 1–7 to weekday characters.
     */
    var dateType = ""
    init {
        configureChart()
    }
    private fun configureChart() {
        // An empty no-data text keeps the chart blank before setLineData is called.
        setNoDataText("")
        legend.isEnabled = false
        description.isEnabled = false
        isScaleXEnabled = false
        isScaleYEnabled = false
        setPinchZoom(false)
        // Touch and drag stay on while zoom is off, so dragging moves the highlight across points
        // instead of zooming.
        setTouchEnabled(true)
        isDragEnabled = true
        isDoubleTapToZoomEnabled = false
        isHighlightPerDragEnabled = true
        isHighlightPerTapEnabled = true


        axisLeft.apply {
            setDrawLabels(true)
            setTextColor(Color.parseColor("#88FFFFFF"))
            // Centered labels sit between label positions rather than on them.
            setCenterAxisLabels(true)
            setDrawZeroLine(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
        axisRight.isEnabled = false
        xAxis.apply {
            setTextSize(11f)
            setTextColor(Color.WHITE)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            // This later call overrides the white text color set at the top of the block.
            setTextColor(Color.parseColor("#88FFFFFF"))
            // Keeps the first and last x labels inside the chart bounds.
            setAvoidFirstLastClipping(true)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return when (dateType) {
                        "month", "year" -> {
                            value.toInt().toString()
                        }
                        "week" -> {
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
     * 加载线形图数据
     * entryList: List<Entry> 数据实体
     * maxNumber: Float 最大值，用来计算leftAxis.valueFormatter的参数
     * pFormatter: ((Float, Float) -> String) 可根据需求自行格式化Y轴数值，默认为Float
     */
    fun setLineData(entryList: List<Entry>, circleList: List<Entry>?=null,maxNumber: Float,pFormatter: ((Float, Float) -> String) = { value, _ -> value.toString() }) {
        // The label count comes from maxNumber after secondsToMinutes, divided by six and
        // truncated. This is a finer step than the bar chart's halving.
        val averageNumber = (CalendarUtils.secondsToMinutes(maxNumber.toLong()) / 6).toInt()
        axisLeft.apply {
            setLabelCount(averageNumber)
            // Padding the range to -5..105 leaves room around the 0–100 values, and the formatter
            // below blanks the padded ends.
            setAxisMaximum(105f)
            setAxisMinimum(-5f)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value < 0 || value > 100) {
                        ""
                    } else if (value == 100f && maxNumber == 0f) {
                        ""
                    } else pFormatter(value, maxNumber)
                }
            }
            setDrawZeroLine(true)
        }

        val lineDataSet = LineDataSet(entryList, "").apply {
            setLineWidth(2f)
            setDrawValues(false)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value == 0f) {
                        ""
                    } else {
                        // Converts the scaled value back: maxNumber 3600 and value 50 give m =
                        // 1800 before the minutes conversion.
                        val m = maxNumber * value / 100
                        "${CalendarUtils.secondsToMinutes(m.toLong())}分钟"
                    }
                }
            }
            setDrawCircleHole(false)
            setDrawCircles(true)
            setCircleColor(ContextCompat.getColor(context,R.color.chartLineColor))
            setColor(ContextCompat.getColor(context,R.color.chartLineColor))
        }

        // The second series repeats the first one's setup and differs only in its color resource.
        val circleDataSet = LineDataSet(circleList, "").apply {
            setLineWidth(2f)
            setDrawValues(false)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value == 0f) {
                        ""
                    } else {
                        val m = maxNumber * value / 100
                        "${CalendarUtils.secondsToMinutes(m.toLong())}分钟"
                    }
                }
            }
            setDrawCircleHole(false)
            setDrawCircles(true)
            setCircleColor(ContextCompat.getColor(context,R.color.chartCircleColor))
            setColor(ContextCompat.getColor(context,R.color.chartCircleColor))
        }

        // The main line is added first and the second set after it, so they sit at indices 0 and 1
        // of the LineData.
        data = LineData(lineDataSet)
        (data as LineData).addDataSet(circleDataSet)

        invalidate()
    }

    fun setXLabelCount(count: Int, force: Boolean = true) {
        // force defaults to true here, so the axis uses exactly count labels spaced evenly.
        xAxis.setLabelCount(count, force)
    }

}
