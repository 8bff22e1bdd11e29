/*
 * Lists archived projects: each row inflates a data-binding layout, gets the adapter's listener as
 * its presenter, and shows the bound project with its cover image.
 */
package com.valdavo.timelist.module.project

import android.content.Context
import android.view.ViewGroup
import app.databinding.PageArchiveListItemBinding
import util.loadProjectCover
import com.valdavo.timelist.db.entry.Project
import recycler.BaseListAdapter
import recycler.BaseViewHolder

class ProjectArchiveManagerListAdapter(context: Context?) : BaseListAdapter<Project>(context) {

    var listener: OnUnArchiveClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Project> {
        val binding = PageArchiveListItemBinding.inflate(getInflater(), parent, false)
        // The listener is copied into each binding when the row is created, so assigning a new
        // listener later does not reach rows that already exist.
        binding.projectPresenter = listener
        return ProjectArchiveViewHolder(binding)
    }

    class ProjectArchiveViewHolder(private val mBinding: PageArchiveListItemBinding) : BaseViewHolder<Project>(mBinding.root) {
        override fun bindItem(project: Project?) {
            super.bindItem(project)
            mBinding.project = project
            // Cover loading is skipped when the project is null.
            project?.let { loadProjectCover(it, mBinding.pageCover) }
        }
    }

    interface OnUnArchiveClickListener {
        fun onUnArchiveClick(project: Project?)
    }
}
