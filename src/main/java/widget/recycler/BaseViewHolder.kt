/*
 * Base holder that keeps the item it displays: bind stores the data first and then calls
 * onBindItem, so subclasses read the current item through getItem.
 */
package widget.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : ItemData>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var item: T? = null

    open fun getItem(): T? {
        return item
    }

    fun getViewType(): Int {
        // Gives 0 while no item is bound.
        return getItem()?.getViewType() ?: 0
    }

    fun bind(position: Int, data: ItemData?) {
        // Because of erasure, this cast is unchecked, so a mismatched data type fails only where a
        // subclass uses the item as T.
        setItem(data as T?)
        onBindItem(position)
    }

    abstract fun onBindItem(position: Int)

    open fun setItem(item: T?) {
        this.item = item
    }
}
