package app.chart.rounded

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.RectF
import android.util.Log
import com.github.mikephil.charting.utils.k_2
import com.github.mikephil.charting.utils.l_2
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Draws bars and highlights as rounded shapes whose corner radius is half the bar width, so the
 * ends become semicircles.
 */
class RoundedBarRenderer(chart: ra.a_2?, animator: ka.a_2?, viewPortHandler: l_2?) :
    xa.b_2(chart, animator, viewPortHandler) {

    private val density: Float = Resources.getSystem().displayMetrics.density
    private fun Int.dpToPixel(): Int = (this * density).roundToInt()
    private val barRect = RectF()
    /**
     * Holds the last radius used. e() lifts value labels by it, so it reflects the most recently
     * drawn bar or highlight.
     */
    private var cornerRadius = 0f

    override fun d(c: Canvas, indices: Array<qa.d_2>) {
        val barData = h.getBarData()
        for (high in indices) {
            val set = barData.k(high.d())
            if (set == null || !set.i1()) continue
            val e = set.x(high.h(), high.j())
            if (!l(e, set)) continue
            val trans = h.a(set.a1())
            d.color = set.Y0()
            d.alpha = set.M0()
            val y1: Float
            val y2: Float
            // A highlight on one stack segment uses that segment's range. Otherwise the bar spans
            // 0 to the entry's value.
            if (high.g() >= 0 && e.u()) {
                if (h.d()) {
                    y1 = e.q()
                    y2 = -e.p()
                } else {
                    val range = e.r()[high.g()]
                    y1 = range.a
                    y2 = range.b
                }
            } else {
                y1 = e.c()
                y2 = 0f
            }

            o(e.i(), y1, y2, barData.Q() / 2f, trans)
            p(high, i)
            Log.e(
                "janedoe",
                "drawHighlighted y1=$y1 y2=$y2 mBarRect $i"
            )
            // 如果是需要绘制圆形 下面逻辑
            cornerRadius = (i.width() / 2).also {
                // The rect grows by the radius at both ends so the caps sit outside the bar's
                // span. For example, width 20 gives radius 10, adding 10 above and 10 below.
                i.set(i.left, i.top - it, i.right, i.bottom + it)
            }
            c.drawRoundRect(i, cornerRadius, cornerRadius, d)
        }
    }

    override fun e(
        canvas: Canvas?,
        valueText: String?,
        x: Float,
        y: Float,
        color: Int
    ) {
        // Labels move up by cornerRadius to clear the cap drawn past the bar top.
        super.e(canvas, valueText, x, (y - cornerRadius), color)
    }

    override fun n(c: Canvas, dataSet: sa.a_2, index: Int) {
        val trans = h.a(dataSet.a1())
        l.color = dataSet.v()
        l.strokeWidth = k_2.e(dataSet.F())
        val drawBorder = dataSet.F() > 0f
        val phaseX: Float = b.h()
        val phaseY: Float = b.i()
        if (h.b()) {
            k.color = dataSet.l0()
            val spaceY = h.getBarData().Q() / 2f
            // Only entries revealed so far get a shadow. With 10 entries and phaseX 0.35,
            // ceil(3.5) gives 4 bars.
            val count = min(
                ceil(dataSet.e1().toFloat().toDouble() * phaseX).toInt(),
                dataSet.e1()
            )
            for (i in 0 until count) {
                val e = dataSet.X(i)
                val x = e.i()
                barRect.left = x - spaceY
                barRect.right = x + spaceY
                trans.t(barRect)
                if (!a_5.I(barRect.right)) continue
                if (!a_5.J(barRect.left)) break
                barRect.top = a_5.j()
                barRect.bottom = a_5.f()
                c.drawRect(barRect, k)
            }
        }
        val buffer = j[index]
        buffer.e(phaseX, phaseY)
        buffer.j(index)
        buffer.k(h.f(dataSet.a1()))
        buffer.i(h.getBarData().Q())
        buffer.a(dataSet)
        trans.o(buffer.b)
        // buffer.b holds four floats per bar, so rect j / 4 of this buffer pairs with b[j..j+3].
        val barBuffer = BarRectBuffer(buffer.f())
        barBuffer.e(phaseX, phaseY)
        barBuffer.inverted = h.f(dataSet.a1())
        barBuffer.barWidth = h.getBarData().Q()
        barBuffer.a(dataSet)
        val isSingleColor = dataSet.B0().size == 1
        if (isSingleColor) {
            this.c.color = dataSet.g1()
        }
        var j = 0
        while (j < buffer.f()) {
            val bar = barBuffer.getRect(j / 4)
            // The array passed to trans.o is the one kept in barBuffer.
            trans.o(bar)
            if (!a_5.I(buffer.b[j + 2])) {
                j += 4
                continue
            }
            if (!a_5.J(buffer.b[j])) break
            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                this.c.color = dataSet.d0(j / 4)
            }

            // Radius is half the bar width in buffer.b. Left 100 and right 140 give 20.
            cornerRadius = (buffer.b[j + 2] - buffer.b[j]) / 2f

            // 如果是需要绘制圆形 下面逻辑
            c.save()
            c.clipRect(
                bar[0], bar[1] - cornerRadius,
                bar[2], bar[3] + cornerRadius
            )

            // 如果是需要绘制圆形 下面逻辑
            c.drawRoundRect(
                RectF(
                    bar[0], bar[1] - cornerRadius,
                    bar[2], bar[3] + cornerRadius
                ), cornerRadius, cornerRadius, this.c
            )

            c.restore()
            // The border uses the unextended buffer rect, so it outlines the bar without its caps.
            if (drawBorder) {
                c.drawRect(
                    buffer.b[j],
                    buffer.b[j + 1],
                    buffer.b[j + 2],
                    buffer.b[j + 3],
                    l
                )
            }
            j += 4
        }
    }
}
