/*
 * Draws a range-selection month grid for the calendarview library, centring each shape and label
 * on x + q / 2, y + p / 2. The shared radius is assigned only in h(), so shapes drawn before h()
 * runs have zero size.
 */
package com.valdavo.timelist.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView
import kotlin.math.min

class TLRangeMonthView(context: Context?) : RangeMonthView(context) {
    private var currentDayPaint = Paint()
    private var radius = 0

    override fun b() {
        currentDayPaint.color = Color.parseColor("#F5F7FB")
        currentDayPaint.isAntiAlias = true
        currentDayPaint.style = Paint.Style.STROKE
        currentDayPaint.strokeWidth = 5f
    }

    override fun B(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
        isRangeStart: Boolean
    ): Boolean {
        val h = q
        val cx = x + h / 2
        val cy = y + p / 2
        // Selected days draw a band through the centre with height 2 × radius: a range start fills
        // the band from x to x + h, while other selected days fill only the left half and add a
        // circle as a rounded end.
        if (isSelected) {
            if (isRangeStart) {
                canvas.drawRect(
                    x.toFloat(),
                    (cy - radius).toFloat(),
                    (x + h).toFloat(),
                    (cy + radius).toFloat(),
                    i
                )
            } else {
                canvas.drawRect(
                    x.toFloat(),
                    (cy - radius).toFloat(),
                    cx.toFloat(),
                    (cy + radius).toFloat(),
                    i
                )
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), i)

            }
        } else {
            // Unselected days get only the circle, with a right-half band drawn first when
            // isRangeStart is true.
            if (isRangeStart) {
                canvas.drawRect(
                    cx.toFloat(),
                    (cy - radius).toFloat(),
                    (x + h).toFloat(),
                    (cy + radius).toFloat(),
                    i
                )
            }
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), i)
        }
        return false
    }

    /**
     * Draws with paint h, which h() switches to STROKE, so this circle is an outline.
     */
    override fun z(canvas: Canvas, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean) {
        canvas.drawCircle(
            (x + q / 2).toFloat(),
            (y + p / 2).toFloat(),
            radius.toFloat(), h
        )
    }


    override fun A(canvas: Canvas, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        canvas.drawCircle(
            (x + q / 2).toFloat(),
            (y + p / 2).toFloat(),
            radius.toFloat(), i
        )
        return true
    }


    override fun C(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val textBaseLine: Float = y + r
        val cx = x + q / 2
        val cy = y + p / 2

        val isInRange = d(calendar)
        val hasCalendarRangeSchemeObject = !f(calendar)

        // Today's date gets a circle, drawn with paint i when selected or as a currentDayPaint
        // ring otherwise; other days get no circle here.
        if (isSelected) {
            if (calendar.isCurrentDay) {
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), i)
            }
        } else {
            if (calendar.isCurrentDay) {
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), currentDayPaint)
            }
        }

        // Paint choice, checked in order: selected uses k; today uses l; a current-month day with
        // d true and f false uses j with a scheme or b without; anything else uses c.
        if (isSelected) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), textBaseLine, k)
        } else if (hasScheme) {
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                textBaseLine,
                if (calendar.isCurrentDay) l else if (calendar.isCurrentMonth && isInRange && hasCalendarRangeSchemeObject) j else c
            )
        } else {
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                textBaseLine,
                if (calendar.isCurrentDay) l else if (calendar.isCurrentMonth && isInRange && hasCalendarRangeSchemeObject) b else c
            )
        }

    }

    override fun w(calendar: Calendar?): Boolean {
        return super.w(calendar)
    }

    override fun h() {
        // Integer division runs before the multiply, so min(q, p) = 23 gives 23 / 5 = 4 and a
        // radius of 8, not 9.
        radius = min(q, p) / 5 * 2
        h.style = Paint.Style.STROKE
    }
}
