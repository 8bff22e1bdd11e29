package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.utilities.DisplayUtils

/** Leaves a small gap (4dp by default) after and below every item, e.g. between tags in a flex box. */
class ItemSpacingDecoration(private val spacing: Int = DisplayUtils.dpToPxDefault(4)) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, spacing, spacing)
    }
}
