/*
 * Lists a project's archived tasks through TaskArchiveViewModel, bound by data binding. The
 * project comes from the "page" argument, and its pid goes to every reload and loadMore; pid is
 * null when no project was given. A row click hands the task to archiveTask, and the messageEvent
 * that follows brings a toast and a full reload.
 */
package com.valdavo.timelist.module.task.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TaskArchiveFragmentBinding
import app.task.viewmodel.TaskArchiveViewModel
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task

/**
 * The archived tasks of one project, newest first; pull up loads the next page, the row's button
 * takes the task out of the archive.
 */
class TaskArchiveFragment : TLBaseFragment() {

    val viewModel by viewModels<TaskArchiveViewModel>()
    lateinit var binding: TaskArchiveFragmentBinding

    /**
     * Read from the arguments on each access rather than cached.
     */
    private val project: Project?
        get() = arguments?.getParcelable("page")

    companion object {
        fun newInstance(project: Project?): TaskArchiveFragment {
            val fragment = TaskArchiveFragment()
            val args = Bundle()
            args.putParcelable("page", project)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TaskArchiveFragmentBinding.inflate(inflater, container, false)
        binding.archiveTaskListView.layoutManager = LinearLayoutManager(context)
        binding.archiveTaskListView.adapter = TaskArchiveListAdapter(context).apply {
            clickListener = object : TaskArchiveListAdapter.OnItemClickListener {
                override fun onItemClick(paramTask: Task?) {
                    viewModel.archiveTask(paramTask)
                }
            }
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off; only load more at the bottom is active.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadMore(project?.pid) }
        // An empty page ends the load-more state, so the footer stops loading.
        viewModel.emptyEvent.observe(viewLifecycleOwner) { binding.smartRefreshLayout.finishLoadMore() }
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            showToast("已移出归档")
            // Reloading from the start drops the row that was just taken out.
            viewModel.reload(project?.pid)
        }
        // Runs on each new view, so returning from the back stack rebuilds the list.
        viewModel.reload(project?.pid)
    }
}
