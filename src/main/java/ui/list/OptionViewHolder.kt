/*
 * Binds one String option into a ColorSelectorViewBinding row and, on tap, makes it the adapter's
 * single selection, redraws every row and tells the listener.
 */
package ui.list

import databinding.dialog.ColorSelectorViewBinding
import recycler.BaseViewHolder

class OptionViewHolder(
    private val adapter: SingleChoiceAdapter,
    private val binding: ColorSelectorViewBinding,
    private val listener: OnItemSelectedListener? = null
) : BaseViewHolder<String>(binding.root) {

    private var boundValue: String? = null

    init {
        binding.root.setOnClickListener {
            // A null bound value is stored as an empty string, since selectedValue is non-null.
            adapter.selectedValue = boundValue ?: ""
            adapter.notifyDataSetChanged()
            listener?.onItemSelected(boundValue)
        }
    }

    override fun bindItem(item: String?) {
        super.bindItem(item)
        boundValue = item
        binding.colorSelector.setColor(item)
        // A row is highlighted only when it equals the adapter's current selection, so rebinding
        // after notifyDataSetChanged clears the previous choice.
        binding.colorSelector.isSelected = adapter.selectedValue == boundValue
    }
}
