package com.valdavo.timelist.widget.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the divider of a vertical list: a line of one colour and thickness (px) under every row
 * but the last.
 */
class ColorBuilder(context: Context?) {
    private var color = Color.LTGRAY
    private var size = 1

    fun color(color: Int): ColorBuilder = apply { this.color = color }

    fun size(size: Int): ColorBuilder = apply { this.size = size }

    fun build(): RecyclerView.ItemDecoration = Divider(color, size)

    private class Divider(color: Int, private val size: Int) : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { this.color = color }

        private fun hasLine(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
            val position = parent.getChildAdapterPosition(view)
            return position != RecyclerView.NO_POSITION && position < state.itemCount - 1
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, if (hasLine(view, parent, state)) size else 0)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasLine(child, parent, state)) continue
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
            }
        }
    }
}
