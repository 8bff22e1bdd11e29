package app.chart.rounded

import com.github.mikephil.charting.buffer.AbstractBuffer
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/**
 * Builds one rect per entry, or one per segment of a stacked entry, in the order entries are
 * visited.
 */
class BarRectBuffer(size: Int) : AbstractBuffer<IBarDataSet>(size) {

    /**
     * 是否是堆积柱状图
     */
    var isStackedValue: Boolean = false

    /**
     * set this to true to swap the top and the bottom of each bar
     */
    var inverted: Boolean = false

    /**
     * width of the bar on the x-axis, in values
     */
    var barWidth: Float = 1f

    private val rects = mutableListOf<BarRect>()

    fun addRect(left: Float, top: Float, right: Float, bottom: Float) {
        rects.add(BarRect().apply {
            values[0] = left
            values[1] = top
            values[2] = right
            values[3] = bottom
        })
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes the kept rect.
     */
    fun getRect(index: Int): FloatArray {
        return rects[index].values
    }

    override fun feed(dataSet: IBarDataSet?) {
        val size = dataSet!!.entryCount * phaseX
        val halfBarWidth = barWidth / 2f
        var j = 0
        while (j < size) {
            val e: BarEntry? = dataSet.getEntryForIndex(j)
            if (e != null) {
                val x = e.x
                val entryY = e.y
                val vals = e.yVals
                if (isStackedValue && vals != null) {
                    // Negative segments stack from -e.negativeSum upward by their size. With -e.negativeSum = -5,
                    // values -2 then -3 give spans [-5,-3] and [-3,0].
                    var negY = -e.negativeSum
                    var posY = 0f
                    val count = vals.size
                    for (k in 0 until count) {
                        val value = vals[k]

                        val y: Float
                        val yStart: Float
                        // A zero segment becomes a zero-height rect at 0 while either running
                        // total is still 0, instead of stacking on a non-zero bar.
                        if (value == 0f && (posY == 0f || negY == 0f)) {
                            // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                            y = value
                            yStart = y
                        } else if (value >= 0f) {
                            // Positive segments stack upward: values 2 then 3 give spans [0,2] and
                            // [2,5].
                            y = posY
                            yStart = posY + value
                            posY = yStart
                        } else {
                            y = negY
                            yStart = negY + Math.abs(value)
                            negY += Math.abs(value)
                        }

                        val left = x - halfBarWidth
                        val right = x + halfBarWidth
                        val bottom: Float
                        val top: Float
                        // When inverted, the larger end goes to bottom instead of top.
                        if (inverted) {
                            bottom = if (y >= yStart) y else yStart
                            top = if (y <= yStart) y else yStart
                        } else {
                            top = if (y >= yStart) y else yStart
                            bottom = if (y <= yStart) y else yStart
                        }

                        // Both edges are scaled by phaseY here, while the plain branch scales only one.
                        addRect(left, top * phaseY, right, bottom * phaseY)
                    }
                } else {
                    val left = x - halfBarWidth
                    val right = x + halfBarWidth
                    val bottom: Float
                    val top: Float
                    if (inverted) {
                        bottom = if (entryY >= 0) entryY else 0f
                        top = if (entryY <= 0) entryY else 0f
                    } else {
                        top = if (entryY >= 0) entryY else 0f
                        bottom = if (entryY <= 0) entryY else 0f
                    }

                    // Only one edge is scaled by phaseY. For a non-inverted bar that is the edge away
                    // from 0, so the 0 edge stays put.
                    if (top > 0) {
                        addRect(left, top * phaseY, right, bottom)
                    } else {
                        addRect(left, top, right, bottom * phaseY)
                    }
                }
            }
            j++
        }
        reset()
    }
}
