/*
 * Draws bar charts with rounded ends: each bar and highlight is stretched by half its pixel width
 * at top and bottom and filled as a rounded rectangle. drawDataSet feeds two buffers from the same
 * data set. The library buffer, in pixels, decides culling, color index, corner radius and
 * borders. A BarRectBuffer gives the rect that is filled, converted to pixels one bar at a time.
 * The radius of the last bar or highlight drawn stays in cornerRadius, and drawValue uses it to
 * lift labels above the cap.
 */
package app.chart.rounded

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.RectF
import android.util.Log
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

class RoundedBarRenderer(chart: BarDataProvider?, animator: ChartAnimator?, viewPortHandler: ViewPortHandler?) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    private val density: Float = Resources.getSystem().displayMetrics.density
    private fun Int.dpToPixel(): Int = (this * density).roundToInt()
    /**
     * Reused for every shadow rect so the shadow loop allocates nothing per bar.
     */
    private val barRect = RectF()
    /**
     * Holds the last radius used. drawValue() lifts value labels by it, so it reflects the most recently
     * drawn bar or highlight.
     */
    private var cornerRadius = 0f

    /**
     * Each valid highlight is drawn as a rounded rect over the bar's pixel extent, stretched by
     * the radius at both ends.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.getBarData()
        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)
            // Data sets that are missing or have highlighting off are skipped without drawing.
            if (set == null || !set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(high.x, high.y)
            if (!isInBoundsX(e, set)) continue
            val trans = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.alpha = set.highLightAlpha
            val y1: Float
            val y2: Float
            // A stacked entry highlights either the whole bar or only the chosen segment. Any
            // other entry spans from 0 to its y.
            if (high.stackIndex >= 0 && e.isStacked) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    // The full bar runs from the sum of positive segments down to minus the sum of
                    // negative ones.
                    y2 = -e.negativeSum
                } else {
                    val range = e.ranges[high.stackIndex]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.y
                y2 = 0f
            }

            // mBarRect is filled with the pixel rect from y1 to y2, half the bar width either side
            // of e.x.
            prepareBarHighlight(e.x, y1, y2, barData.barWidth / 2f, trans)
            setHighlightDrawPos(high, mBarRect)
            Log.e(
                "janedoe",
                "drawHighlighted y1=$y1 y2=$y2 mBarRect $mBarRect"
            )
            // 如果是需要绘制圆形 下面逻辑
            cornerRadius = (mBarRect.width() / 2).also {
                // A highlight 30 px wide from y 100 to 300 gets radius 15 and becomes 85 to 315.
                // Its round caps then sit outside the bar's value range.
                mBarRect.set(mBarRect.left, mBarRect.top - it, mBarRect.right, mBarRect.bottom + it)
            }
            c.drawRoundRect(mBarRect, cornerRadius, cornerRadius, mHighlightPaint)
        }
    }

    override fun drawValue(
        canvas: Canvas?,
        valueText: String?,
        x: Float,
        y: Float,
        color: Int
    ) {
        // Labels move up by the current radius so they sit clear of the rounded cap.
        super.drawValue(canvas, valueText, x, (y - cornerRadius), color)
    }

    /**
     * Shadows come first, then each visible bar's rounded fill and an optional square border.
     */
    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)
        val drawBorder = dataSet.barBorderWidth > 0f
        val phaseX: Float = mAnimator.phaseX
        val phaseY: Float = mAnimator.phaseY
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val spaceY = mChart.getBarData().barWidth / 2f
            // Only the animated share of entries gets a shadow. 10 entries at phaseX 0.35 give
            // ceil(3.5) = 4.
            val count = min(
                ceil(dataSet.entryCount.toFloat().toDouble() * phaseX).toInt(),
                dataSet.entryCount
            )
            for (i in 0 until count) {
                val e = dataSet.getEntryForIndex(i)
                val x = e.x
                barRect.left = x - spaceY
                barRect.right = x + spaceY
                trans.rectValueToPixel(barRect)
                if (!mViewPortHandler.isInBoundsLeft(barRect.right)) continue
                // The loop stops at the first bar past the right edge, so later bars get no
                // shadow.
                if (!mViewPortHandler.isInBoundsRight(barRect.left)) break
                // A shadow covers the whole content height, not just the bar.
                barRect.top = mViewPortHandler.contentTop()
                barRect.bottom = mViewPortHandler.contentBottom()
                c.drawRect(barRect, mShadowPaint)
            }
        }
        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.getBarData().barWidth)
        buffer.feed(dataSet)
        // After this call buffer.buffer holds pixel coordinates. Culling, radius and border all
        // read from it.
        trans.pointValuesToPixel(buffer.buffer)
        // buffer.buffer holds four floats per bar, so rect j / 4 of this buffer pairs with buffer[j..j+3].
        val barBuffer = BarRectBuffer(buffer.size())
        // It is set up like the library buffer so that both yield the same bars in the same order.
        barBuffer.setPhases(phaseX, phaseY)
        barBuffer.isStackedValue = dataSet.isStacked
        barBuffer.inverted = mChart.isInverted(dataSet.axisDependency)
        barBuffer.barWidth = mChart.getBarData().barWidth
        barBuffer.feed(dataSet)
        // A single color is set once. Otherwise the paint is set per bar from index j / 4.
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }
        var j = 0
        while (j < buffer.size()) {
            val bar = barBuffer.getRect(j / 4)
            // The array passed to trans.pointValuesToPixel is the one kept in barBuffer.
            trans.pointValuesToPixel(bar)
            // A bar whose right edge lies left of the viewport is skipped, but the loop goes on.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }
            // The first bar whose left edge lies past the right side of the viewport ends the
            // loop.
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // Radius is half the bar width in buffer.buffer. Left 100 and right 140 give 20.
            cornerRadius = (buffer.buffer[j + 2] - buffer.buffer[j]) / 2f

            // 如果是需要绘制圆形 下面逻辑
            c.save()
            // The clip uses the same stretched rect as the fill. save and restore keep it to this
            // bar.
            c.clipRect(
                bar[0], bar[1] - cornerRadius,
                bar[2], bar[3] + cornerRadius
            )

            // 如果是需要绘制圆形 下面逻辑
            c.drawRoundRect(
                RectF(
                    bar[0], bar[1] - cornerRadius,
                    bar[2], bar[3] + cornerRadius
                ), cornerRadius, cornerRadius, mRenderPaint
            )

            c.restore()
            // The border uses the library rect without the radius stretch, so it stays square.
            if (drawBorder) {
                c.drawRect(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    mBarBorderPaint
                )
            }
            j += 4
        }
    }
}
