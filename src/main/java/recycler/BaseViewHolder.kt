/*
 * Generic view holder that stores the item bound to it. An override of bindItem keeps the item
 * only if it calls super.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

	private var item: T? = null

	open fun bindItem(item: T?) {
		this.item = item
	}

	fun getItem(): T? {
		return item
	}

	fun setItem(item: T?) {
		this.item = item
	}
}
