/*
 * Adapter for a single-choice list of String values, each shown by an OptionViewHolder that shares
 * this adapter's selectedValue and listener.
 */
package ui.list

import android.content.Context
import android.view.ViewGroup
import databinding.dialog.ColorSelectorViewBinding
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class SingleChoiceAdapter(
    context: Context,
    private val listener: OnItemSelectedListener? = null
) : BaseListAdapter<String>(context) {

    /**
     * Starts empty; holders compare their value against it when binding, and a tap overwrites it.
     */
    var selectedValue = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val binding = ColorSelectorViewBinding.inflate(getInflater(), parent, false)
        return OptionViewHolder(this, binding, listener)
    }
}
