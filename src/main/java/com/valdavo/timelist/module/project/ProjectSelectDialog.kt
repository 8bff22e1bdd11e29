/*
 * Bottom-sheet picker that lists projects and reports the one the user taps. Once the view exists,
 * it observes the view model's project list and then asks it to load; each emission replaces
 * projects and rebuilds the adapter. The caller sets selectedProject beforehand to have that
 * project marked and scrolled into view. It sets onProjectSelected to receive the choice, after
 * which the dialog dismisses itself.
 */
package com.valdavo.timelist.module.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TlProjectMoveToDialogBinding
import com.valdavo.timelist.common.ui.dialog.TLBaseBottomSheetPickDialogFragment
import com.valdavo.timelist.db.entry.Project
import project.OnProjectSelectListener
import project.ProjectMoveViewHolder
import project.ProjectOverviewViewModel
import widget.recycler.BaseViewHolder
import widget.recycler.ItemAdapter
import widget.recycler.ItemData
import widget.recycler.ViewHolderCreatedListener

class ProjectSelectDialog : TLBaseBottomSheetPickDialogFragment() {
    /**
     * Receives the tapped project, possibly null, just before the dialog is dismissed.
     */
    var onProjectSelected: ((Project?)->Unit)? = null

    var projects: ArrayList<Project>? = null
        set

    var selectedProject: Project? = null
        set

    private lateinit var binding: TlProjectMoveToDialogBinding

    private val viewModel by viewModels<ProjectOverviewViewModel>()

    private fun loadProjects() {
        viewModel.loadProjects()
    }

    override fun getExtraView(): View {
        binding = TlProjectMoveToDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun getTitleText(): String = "选择清单"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.projects.observe(viewLifecycleOwner) { projectList ->
            projects = ArrayList(projectList)
            bindProjects()
        }
        loadProjects()
    }

    private fun bindProjects() {
        // Stays 0 when nothing matches. Example: for projects A, B, C with selectedProject named
        // B, selected becomes 1 and only B gets isSelected = true. Matching is by name, so with
        // duplicate names the last match wins.
        var selected = 0
        projects?.forEachIndexed { index, project ->
            val isSelected = project.name == selectedProject?.name
            // remember the position of the selected project to scroll to it
            if (isSelected) selected = index
            project.isSelected = isSelected
        }
        binding.selectedProjectItem.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on every emission, so the list is bound afresh rather than
        // diffed.
        binding.selectedProjectItem.adapter = ItemAdapter(context).apply {
            registerViewHolder(ProjectMoveViewHolder::class.java)
            setListener(object : ViewHolderCreatedListener {
                override fun onViewHolderCreated(viewHolder: BaseViewHolder<out ItemData>) {
                    if (viewHolder is ProjectMoveViewHolder) {
                        viewHolder.listener = (object : OnProjectSelectListener {
                            override fun onProjectSelected(project: Project?) {
                                this@ProjectSelectDialog.onProjectSelected?.invoke(project)
                                dismiss()
                            }
                        })
                    }
                }
            })
            projects?.let {
                setItems(it)
                // Posted so the scroll runs after the RecyclerView has laid out the new items.
                binding.selectedProjectItem.post { binding.selectedProjectItem.scrollToPosition(selected) }
            }
        }
    }
}
