/*
 * Item decoration that, only under a GridLayoutManager, puts a top gap of spacing pixels above
 * every cell past the first row; other layouts get no offset.
 */
package app.recycler

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * gridview间隔添加decoration
 */
class GridSpacingItemDecoration(
    private val spacing: Int = 30,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For a view being removed the position can be NO_POSITION (-1); -1 / spanCount truncates
        // to 0, so no gap is added.
        val childPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // Row index: with spanCount 3, positions 0–2 are row 0 and stay flush, while position
            // 4 is row 1 and gets the gap.
            val currentLine = childPosition / spanCount
            val lastLine = itemCount / spanCount
            if (currentLine != 0) {
                outRect.top = spacing
            }
            Log.e("devlog", "childPosition=" + childPosition + " itemCount=" + itemCount + " spanCount=" + spanCount)
            Log.e("devlog", "currentLine=" + currentLine + " lastLine=" + lastLine)
        }
    }
}
