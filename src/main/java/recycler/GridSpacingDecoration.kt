/*
 * Adds vertical spacing between grid rows by giving every item outside the first row a top offset.
 * Other layout managers get only the default offsets.
 */
package recycler

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int = 30) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		val childPosition = parent.getChildAdapterPosition(view)
		val itemCount = parent.adapter?.itemCount ?: 0
		val layoutManager = parent.layoutManager
		if (layoutManager is GridLayoutManager) {
			val spanCount = layoutManager.spanCount
			// 行数
			val currentLine = childPosition / spanCount
			val lastLine = itemCount / spanCount
			if (currentLine != 0) {
				outRect.top = spacing
			}
			Log.e("tl_debug", "childPosition=$childPosition itemCount=$itemCount spanCount=$spanCount")
			Log.e("tl_debug", "currentLine=$currentLine lastLine=$lastLine")
		}
	}
}
