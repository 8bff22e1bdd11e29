/*
 * Adapter base for Typed items that reports each row's view type from the item itself.
 */
package app.recycler

import android.content.Context
import recycler.BaseListAdapter
import recycler.Typed

abstract class MultiTypeAdapter<T : Typed>(context: Context) : BaseListAdapter<T>(context) {
    override fun getItemViewType(position: Int): Int {
        // Falls back to view type 0 when the lookup yields null.
        return getItems2()?.get(position)?.getItemType() ?: 0
    }
}
