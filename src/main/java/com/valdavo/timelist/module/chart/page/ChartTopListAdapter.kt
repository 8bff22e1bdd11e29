/*
 * Shows ProjectSummary rows in the order the caller supplies. Each row binds the summary into its
 * item layout and fills its progress bar from percentDuration.
 */
package com.valdavo.timelist.module.chart.page

import android.content.Context
import android.view.ViewGroup
import app.databinding.ChartTopListItemBinding
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * Ranks projects by tracked time: name, minutes and share, with the share as a progress bar.
 */
class ChartTopListAdapter(context: Context?) : BaseListAdapter<ProjectSummary>(context) {

    class ViewHolder(private val binding: ChartTopListItemBinding) :
        BaseViewHolder<ProjectSummary>(binding.root) {
        /**
         * A null item still binds, and the bar then reads 0. executePendingBindings applies the
         * binding at once, so a recycled row doesn't show the previous item's values when drawn.
         */
        override fun bindItem(item: ProjectSummary?) {
            super.bindItem(item)
            binding.setProjectSummary(item)
            binding.progressBar.progress = item?.percentDuration ?: 0
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ProjectSummary> =
        ViewHolder(ChartTopListItemBinding.inflate(getInflater(), parent, false))
}
