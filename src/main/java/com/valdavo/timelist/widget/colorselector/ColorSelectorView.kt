/*
 * Draws one color swatch: a drawable inset by the view's padding, drawn over a white filled circle
 * when the view is selected, so the padding shows as a white ring. The color comes from a color
 * string, parsed by Color.parseColor in the string constructor or in setColor, or from a drawable
 * attribute when inflated. colorStr keeps that string and returns it upper-cased for
 * ColorSelectorLayout to compare.
 */
package com.valdavo.timelist.widget.colorselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.valdavo.timelist.R
import drawable.TagColorDrawable
import java.util.Locale

class ColorSelectorView : View {
    private var tagColorDrawable: Drawable? = null
    /**
     * White fill for the selection circle, set up in the three-argument constructor, which every
     * other constructor reaches.
     */
    private val paint = Paint()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        loadAttributes(attrs, context)
    }

    constructor(context: Context, colorValue: String) : this(context) {
        this.colorStr = colorValue
        tagColorDrawable = TagColorDrawable(Color.parseColor(colorValue))
        // This padding insets the color drawable, leaving room for the selection circle around it.
        val padding = context.resources.getDimensionPixelSize(R.dimen.task_tag_color_selected_padding_size)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * The getter upper-cases on each read, so "#ff0000" reads back as "#FF0000".
     */
    var colorStr: String? = null
        private set
        get() = field?.uppercase(Locale.getDefault())

    private fun loadAttributes(attrs: AttributeSet?, context: Context) {
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorSelectorView)
            tagColorDrawable = typedArray.getDrawable(1)
            typedArray.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // A filled circle behind the color marks the selected state.
        if (isSelected) {
            val rCenterX = width / 2f
            val rCenterY = height / 2f
            // Takes the larger half-size, so on a non-square view the circle reaches the longer
            // sides; a 40 by 30 view gives radius 20.
            val rRadius = rCenterX.coerceAtLeast(rCenterY)

            canvas.drawCircle(
                rCenterX,
                rCenterY,
                rRadius,
                paint
            )
        }

        // Bounds are recomputed on each draw so the drawable follows size and padding changes;
        // drawing it after the circle keeps it on top.
        tagColorDrawable?.setBounds(0 + paddingLeft, 0 + paddingTop,
            width - paddingRight, height - paddingBottom)
        tagColorDrawable?.draw(canvas)
    }

    fun setColor(colorValue: String?) {
        colorStr = colorValue
        tagColorDrawable = TagColorDrawable(Color.parseColor(colorValue))
        val padding = context.resources.getDimensionPixelSize(R.dimen.task_tag_color_selected_padding_size)
        setPadding(padding, padding, padding, padding)
        // Requests a redraw so the new drawable appears.
        invalidate()
    }
}
