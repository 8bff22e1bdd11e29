/*
 * Adapter that takes each position's view type from the item's getItemType, or uses 0 when no list
 * is set.
 */
package recycler

import android.content.Context

abstract class TypedListAdapter<T : Typed>(context: Context) : BaseListAdapter<T>(context) {

	override fun getItemViewType(position: Int): Int {
		return getItems2()?.get(position)?.getItemType() ?: 0
	}
}
