/*
 * Base RecyclerView adapter that holds one nullable item list and a shared inflater. Subclasses
 * create the holders, and the base binds each position's item to its holder. A null list counts as
 * zero items.
 */
package recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(private val context: Context?) : RecyclerView.Adapter<BaseViewHolder<T>>() {

	private var items: ArrayList<T>? = null

	private val inflater: LayoutInflater = LayoutInflater.from(context)

	fun getContext2(): Context? {
		return context
	}

	fun getItems2(): ArrayList<T>? {
		return items
	}

	fun getInflater(): LayoutInflater {
		return inflater
	}

	override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
		holder.bindItem(items?.get(position))
	}

	override fun getItemCount(): Int {
		return items?.size ?: 0
	}

	fun setItems2(items: ArrayList<T>?) {
		this.items = items
	}

	/**
	 * Unlike setItems2, this also redraws the whole list unless notify is false.
	 */
	open fun setItemsAndNotify(items: ArrayList<T>?, notify: Boolean = true) {
		this.items = items
		if (notify) {
			notifyDataSetChanged()
		}
	}

	/**
	 * When no list is set, nothing is added, but a full refresh is still requested.
	 */
	fun addItems(moreItems: ArrayList<T>) {
		this.items?.let {
			it.addAll(moreItems)
		}
		notifyDataSetChanged()
	}
}
