/*
 * Shows archived projects in a vertical list and lets the user restore one. The adapter's
 * unarchive callback hands the tapped project to the view model, which does the restore, and the
 * layout reads the view model through data binding. Loading starts in onActivityCreated, which
 * runs after the view is created and the adapter is attached.
 */
package com.valdavo.timelist.module.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PageArchiveManagerBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.Project
import project.ProjectArchiveViewModel

class ProjectArchiveManagerFragment : TLBaseFragment() {

    val viewModel by viewModels<ProjectArchiveViewModel>()
    lateinit var binding: PageArchiveManagerBinding
    var projectSelected = false

    companion object {
        fun newInstance(): ProjectArchiveManagerFragment = ProjectArchiveManagerFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadArchivedProjects()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageArchiveManagerBinding.inflate(inflater, container, false)
        // Assigned before the root is returned so the layout's binding expressions can read the
        // view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the view model's messages, such as the unarchive toast.
        bindViewModel(viewModel)
        binding.pageList.layoutManager = LinearLayoutManager(context)
        binding.pageList.adapter = ProjectArchiveManagerListAdapter(context).apply {
            listener = (object : ProjectArchiveManagerListAdapter.OnUnArchiveClickListener {
                override fun onUnArchiveClick(project: Project?) {
                    // Records that the user chose a project to unarchive; the project may be null
                    // and is passed on unchanged.
                    projectSelected = true
                    viewModel.unarchiveProject(project)
                }
            })
        }
    }
}
