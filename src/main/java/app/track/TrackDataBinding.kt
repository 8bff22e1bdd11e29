/*
 * Lets layouts set a RecyclerView's rows through a trackData attribute, which pushes the list into
 * its TrackAdapter.
 */
package app.track

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object TrackDataBinding {
    /**
     * 绑定数据
     */
    @BindingAdapter("trackData")
    @JvmStatic
    fun bindTrackData(recyclerView: RecyclerView, items: ArrayList<ListItem>) {
        // The cast throws unless a TrackAdapter is attached before binding runs.
        val adapter = recyclerView.adapter as TrackAdapter
        adapter.setItemsAndNotify(items)
    }
}
