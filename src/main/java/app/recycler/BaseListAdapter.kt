/*
 * Adapter base that holds a nullable item list, reports its size as the row count and passes the
 * item at each position to the holder's bindItem; subclasses still create the holders.
 */
package app.recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseViewHolder

abstract class BaseListAdapter<T>(val context: Context?) : RecyclerView.Adapter<BaseViewHolder<T>>() {
    var items: ArrayList<T>? = null
    val inflater = LayoutInflater.from(context)
    /**
     * Stores the given list reference as is, with no copy, and requests a full rebind unless
     * notifyChanged is false.
     */
    open fun setItemsWithNotify(items: ArrayList<T>?, notifyChanged: Boolean = true) {
        this.items = items
        if (notifyChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * If items is null, nothing is appended, but a full refresh still fires.
     */
    fun appendItems(moreItems: ArrayList<T>) {
        items?.addAll(moreItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list shows as zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bindItem(items?.get(position))
    }
}
