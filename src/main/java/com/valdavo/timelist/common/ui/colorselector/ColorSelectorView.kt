/*
 * A round color swatch view. It draws a drawable inset by the view's padding and, while selected,
 * a stroked ring just inside the view's edge. The drawable comes from the selectorDrawable
 * attribute when the view is inflated from XML, or is a RoundedCircleDrawable of the given color
 * when the String constructor or setColor is used. getColorStr returns the stored hex string
 * upper-cased, which is the form ColorSelectorLayout compares against.
 */
package com.valdavo.timelist.common.ui.colorselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.setPadding
import com.valdavo.timelist.common.R
import drawable.RoundedCircleDrawable
import java.util.Locale
import kotlin.math.min

class ColorSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //构造函数(颜色字符串)
    constructor(
        context: Context, colorHexStr: String
    ) : this(context) {
        colorStr = colorHexStr
        // The primary constructor and init have already run with a null AttributeSet, so
        // loadAttributes set nothing and this drawable is the only one.
        drawable = RoundedCircleDrawable(Color.parseColor(colorHexStr))
        setPadding(context.resources.getDimensionPixelSize(R.dimen.color_selector_item_padding))
    }

    private var color = Color.WHITE
    /**
     * This stroke-width dimension serves both as the ring's stroke width and as the distance the
     * ring is inset from the view's edge.
     */
    private val radius = context.resources.getDimension(R.dimen.color_selector_stroke_width)
    /**
     * The ring is white unless setColor changes it to the swatch's color.
     */
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = radius
        isAntiAlias = true
    }
    private var drawable: Drawable? = null
    private var colorStr: String? = null

    init {
        loadAttributes(attrs, context)
    }

    private fun loadAttributes(attributeSet: AttributeSet?, context: Context) {
        // 获取自定义View中的自定属性
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ColorSelectorView)
            drawable = typedArray.getDrawable(R.styleable.ColorSelectorView_selectorDrawable)
            // 如果不再需要，回收TypedArray
            typedArray.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (isSelected) {
            // For a 100 by 80 view with radius 4, the ring is centred at (50, 40) with radius 40 -
            // 4 = 36. Half the stroke lies outside the path, so the outer edge reaches 38 and
            // stays inside the view.
            canvas.drawCircle(width / 2f, height / 2f, min(width / 2f, height / 2f) - radius, paint)
        }
        // The bounds are recomputed on every draw, so size and padding changes apply. The drawable
        // is drawn after the ring and covers it wherever the two overlap.
        drawable?.setBounds(
            paddingLeft + 0,
            paddingTop + 0,
            width - paddingRight,
            height - paddingBottom
        )
        drawable?.draw(canvas)
    }

    fun getColorStr(): String? {
        // Returns null when no color string has been set, for example when the view was inflated
        // from XML.
        return colorStr?.uppercase(Locale.getDefault())
    }

    /**
     * Color.parseColor throws for a null or unparseable value before any field other than colorStr
     * has changed.
     */
    fun setColor(hexval: String?) {
        colorStr = hexval
        color = Color.parseColor(colorStr)
        drawable = RoundedCircleDrawable(Color.parseColor(hexval))
        setPadding(context.resources.getDimensionPixelSize(R.dimen.color_selector_item_padding))
        // On this path the selection ring takes the swatch's own color instead of white.
        paint.color = color
        invalidate()
    }

}
