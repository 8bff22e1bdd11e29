/*
 * Shows a dialog anchored to the bottom of the screen that lists arbitrary items as text rows and
 * reports which one the user taps. Items can be given before or after the view exists. setItems
 * stores them and pushes them to the adapter if there is one, and onViewCreated pushes any stored
 * list once it has built the adapter. A tap goes from the row's click handler to the adapter's
 * listener, then to the dialog's listener, and then the dialog is dismissed. The cancel button
 * only dismisses.
 */
package com.valdavo.timelist.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseDialogFragment
import com.valdavo.timelist.utilities.DisplayUtils
import com.valdavo.timelist.widget.recyclerviewflexibledivider.ColorBuilder
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class TlBottomListDialog<T> : TLBaseDialogFragment() {

    /**
     * Keeps items that were set before onViewCreated until the adapter exists; null means none
     * were given.
     */
    private var items: ArrayList<T>? = null

    var recyclerView: RecyclerView? = null
    var adapter: ListAdapter? = null
    var listener: ItemSelectListener<T>? = null

    interface ItemSelectListener<T> {
        fun onItemSelected(item: T)
    }

    fun setItems(items: ArrayList<T>) {
        this.items = items
        adapter?.setItemsAndNotify(items)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.BOTTOM
        setDialogWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tl_bottom_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.dialogListContainer)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
        }
        recyclerView?.let {
            it.addItemDecoration(
                ColorBuilder(context)
                    .color(ContextCompat.getColor(context!!, R.color.lineColor))
                    .size(DisplayUtils.dpToPx(context, 0.3f))
                    .build()
            )
        }
        adapter = ListAdapter(context!!)
        // This must be assigned before the adapter creates any holders, because each holder keeps
        // the listener it receives at creation. The dialog's own listener must be non-null by the
        // time a row is tapped.
        adapter?.listener = object : ItemSelectListener<T> {
            override fun onItemSelected(item: T) {
                this@TlBottomListDialog.listener!!.onItemSelected(item)
                this@TlBottomListDialog.dismiss()
            }
        }
        recyclerView?.adapter = adapter
        items?.let { adapter?.setItemsAndNotify(it) }
        view.findViewById<View>(R.id.cancelBtn).setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    inner class ListAdapter(context: Context) : BaseListAdapter<T>(context) {

        var listener: ItemSelectListener<T>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
            val view = layoutInflater.inflate(R.layout.tl_bottom_list_dialog_item, parent, false)
            // Passes the adapter's listener as it is at this moment; assigning a new adapter
            // listener later does not reach holders that already exist.
            return ItemViewHolder(view, listener)
        }

        inner class ItemViewHolder(itemView: View, listener: ItemSelectListener<T>?) :
            BaseViewHolder<T>(itemView) {

            var label: TextView

            init {
                label = itemView.findViewById(R.id.itemText)
                label.setOnClickListener { view ->
                    onItemClick(listener, this@ListAdapter, this@ItemViewHolder, view)
                }
            }

            private fun onItemClick(
                listener: ItemSelectListener<T>?,
                adapter: ListAdapter,
                holder: ItemViewHolder,
                view: View
            ) {
                // Finds the item by the holder's layout position in the adapter's list, so the
                // reported item is the one currently shown in that row.
                listener?.onItemSelected(adapter.getItems2()!![holder.layoutPosition])
            }

            override fun bindItem(item: T?) {
                super.bindItem(item)
                // The row text is the item's toString(), so T decides what the user sees; a null
                // item shows as "null".
                label.text = item.toString()
            }
        }
    }

}
