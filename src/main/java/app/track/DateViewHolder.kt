/*
 * Binds a date-summary row by casting the list item's value to DateItem and handing it, or null,
 * to the layout's data binding.
 */
package app.track

import app.databinding.TrackItemDateSummaryBinding
import recycler.BaseViewHolder

class DateViewHolder(private val binding: TrackItemDateSummaryBinding) : BaseViewHolder<ListItem>(binding.root) {
    override fun bindItem(item: ListItem?) {
        super.bindItem(item)
        val data = item?.value as DateItem?
        binding.trackItemModel = data
    }
}
