/*
 * Connects a list of ItemData to view holder classes chosen by reflection. Each item's view type
 * comes from ItemData.getViewType, which by default is the hash code of the item's class.
 * onCreateViewHolder scans the registered holder classes for one whose generic type argument has
 * that same hash. It then builds the holder through a (Context, ViewGroup) constructor and tells
 * the listener. When nothing matches, a blank EmptyViewHolder is used. setItems replaces a private
 * copy of the list and redraws everything.
 */
package widget.recycler

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

class ItemAdapter(private val context: Context?) :
    RecyclerView.Adapter<BaseViewHolder<out ItemData>>() {

    private val viewHolderFactories =
        ArrayList<(Context?, ViewGroup) -> BaseViewHolder<out ItemData>>()
    /**
     * Order matters here, because onCreateViewHolder takes the first class whose type argument
     * matches.
     */
    private val viewHolderClasses = ArrayList<Class<out BaseViewHolder<out ItemData>>>()
    private val resolverByType = SparseArray<ViewHolderResolver<out ItemData>>()
    private val viewHolderClassByDataClass =
        HashMap<Class<out ItemData>, Class<out BaseViewHolder<out ItemData>>>()
    private var items: ArrayList<ItemData>? = null
    private var viewHolderCreatedListener: ViewHolderCreatedListener? = null

    /**
     * Get generic class of ViewHolder
     */
    private fun getDataClass(c: Class<*>): Class<out ItemData>? {
        // Reads only the direct superclass, so for SomeHolder : BaseViewHolder<TextItem> it
        // returns TextItem. A holder that extends a non-generic subclass gets null.
        val genericSuperclass = c.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            val actualTypeArguments = genericSuperclass.actualTypeArguments
            if (actualTypeArguments.isNotEmpty()) {
                return actualTypeArguments[0] as Class<out ItemData>
            }
        }
        return null
    }

    fun addViewHolderFactory(viewHolderClass: (Context?, ViewGroup) -> BaseViewHolder<out ItemData>) {
        viewHolderFactories.add(viewHolderClass)
    }

    /**
     * Register a viewHolder to ItemAdapter
     */
    fun registerViewHolder(viewHolderClass: Class<*>) {
        // The class is added before its data class is looked up. If getDataClass returns null, the
        // non-null cast below throws after the class has already been recorded.
        viewHolderClasses.add(viewHolderClass as Class<out BaseViewHolder<out ItemData>>)
        val c = getDataClass(viewHolderClass)
        viewHolderClassByDataClass[c as Class<out ItemData>] = viewHolderClass
    }

    fun registerViewHolders(map: Map<Class<out ItemData>, Class<out BaseViewHolder<out ItemData>>>) {

    }

    fun setListener(listener: ViewHolderCreatedListener?) {
        viewHolderCreatedListener = listener
    }

    fun getListener(): ViewHolderCreatedListener? {
        return viewHolderCreatedListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<out ItemData> {
        // Find Generic of BaseViewHolder that is an ItemData
        var vhClass: Class<out BaseViewHolder<out ItemData>>? = null
        for (aClass in viewHolderClasses) {
            val genericSuperclass = aClass.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                val actualTypeArguments = genericSuperclass.actualTypeArguments
                if (actualTypeArguments.isNotEmpty()) {
                    val actualTypeArgument = actualTypeArguments[0]
                    // Class objects use identity hashing. An item of class TextItem reports
                    // TextItem's class hash, which equals the hash of the argument in
                    // BaseViewHolder<TextItem>. A subclass of TextItem has a different class and
                    // hash, so it does not match.
                    if (actualTypeArgument.hashCode() == viewType) {
                        vhClass = aClass
                        break
                    }
                }
            }
        }

        if (vhClass != null) {
            // Each registered holder needs a public (Context, ViewGroup) constructor. Otherwise
            // getConstructor throws NoSuchMethodException.
            val viewHolder = vhClass.getConstructor(Context::class.java, ViewGroup::class.java)
                .newInstance(context, parent)
            viewHolderCreatedListener?.let {
                it.onViewHolderCreated(viewHolder)
            }
            return viewHolder
        }

        // Reached for any unmatched view type, including 0 from a null item.
        return EmptyViewHolder(View(context))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out ItemData>, position: Int) {
        holder.bind(position, items?.get(position))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(itemData: ArrayList<out ItemData>) {
        val cloneItemData = ArrayList<ItemData>()
        // Copying keeps later edits to the caller's list from changing what the adapter shows
        // without a notify.
        cloneItemData.addAll(itemData)
        this.items = cloneItemData
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<ItemData>? {
        return items
    }

    override fun getItemViewType(position: Int): Int {
        // This has to agree with the hash matching in onCreateViewHolder.
        return items?.get(position)?.getViewType() ?: 0
    }

    class EmptyViewHolder(itemView: View) : BaseViewHolder<ItemData>(itemView) {
        override fun onBindItem(position: Int) {}
    }
}
