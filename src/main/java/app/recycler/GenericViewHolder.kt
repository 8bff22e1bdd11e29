/*
 * ViewHolder base that remembers the last item bound, so subclasses can read it after binding.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 抽象一般化的ViewHolder。
 * @param [T] 数据的类型
 */
open class GenericViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var item: T? = null

    /**
     * 将数据项绑定到视图。
     * 交由子类实现。
     */
    open fun bindItem(item: T?) {
        // Overrides should call super to keep item current.
        this.item = item
    }
}
