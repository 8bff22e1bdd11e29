/*
 * Displays the deleted tasks in a vertical list. onCreateView inflates the binding, which is
 * lateinit and must not be read before then. onViewCreated attaches a LinearLayoutManager and a
 * TaskListAdapter2, gives the view model to the binding, and asks the view model for deleted
 * tasks. The rows appear only once the view model's callback delivers them.
 */
package com.valdavo.timelist.module.task.recycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TaskRecycleFragmentBinding
import app.tasklist.TaskListViewModel
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.module.task.list2.TaskListAdapter2

class TaskRecycleFragment : TLBaseFragment() {
    lateinit var binding: TaskRecycleFragmentBinding
    /**
     * Scoped to this fragment and created lazily on first access, which happens in onViewCreated.
     */
    private val viewModel: TaskListViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TaskRecycleFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycleTaskListView.layoutManager = LinearLayoutManager(context)
        // The deleted tasks, newest first, in the task list's own rows.
        val adapter = TaskListAdapter2(requireContext())
        binding.recycleTaskListView.adapter = adapter
        // Exposes the view model to the layout's binding expressions.
        binding.setViewModel(viewModel)
        // Copies the callback's result into a new ArrayList, so the adapter holds its own list
        // rather than the one the view model passed.
        viewModel.loadDeletedTasks { adapter.tasks = ArrayList(it) }
    }

}
