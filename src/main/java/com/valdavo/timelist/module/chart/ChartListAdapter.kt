/*
 * Turns ProjectSummary items into data-bound list rows. Each new row's binding gets the adapter's
 * current clickListener, and bindItem only passes the item to the layout binding.
 */
package com.valdavo.timelist.module.chart

import android.content.Context
import android.view.ViewGroup
import app.databinding.ChartPageSummaryItemBinding
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class ChartListAdapter(context: Context?) : BaseListAdapter<ProjectSummary>(context) {
    interface OnItemClickListener {
        fun onItemClick(data: ProjectSummary?)
    }

    class ViewHolder(private val binding: ChartPageSummaryItemBinding) :
        BaseViewHolder<ProjectSummary>(binding.root) {
        override fun bindItem(item: ProjectSummary?) {
            binding.projectSummary = item
        }
    }

    /**
     * Read only when a row is created, so it should be set before rows are inflated.
     */
    var clickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ProjectSummary> {
        val binding = ChartPageSummaryItemBinding.inflate(getInflater(), parent, false)
        // The binding variable is named chartViewModel but receives the click listener. Rows
        // created while clickListener is null never get a listener later.
        binding.chartViewModel = clickListener
        return ViewHolder(binding)
    }
}
