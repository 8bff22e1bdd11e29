/*
 * Sets up the list and its holder wiring first, then loads the project's tasks off the main thread
 * and shows them. The outer TaskListener can be set at any time before a tap, because each
 * holder's forwarding listener reads taskListener only when a task is picked.
 */
package com.valdavo.timelist.module.track.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TaskSelectListFragmentBinding
import app.repo.TaskRepo
import app.track2.TaskListener
import app.track2.TaskSelectViewHolder
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.user.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widget.recycler.BaseViewHolder
import widget.recycler.ItemAdapter
import widget.recycler.ItemData
import widget.recycler.ViewHolderCreatedListener

/**
 * One page of the task picker (TaskPagerAdapter): the tasks of the project given as "pid", the
 * one given as "selected_tid" checked; a tapped task goes to the task listener.
 */
class TaskSelectListFragment : Fragment() {
    private var taskListener: TaskListener? = null
    private lateinit var binding: TaskSelectListFragmentBinding

    fun setTaskListener(listener: TaskListener) {
        taskListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TaskSelectListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ItemAdapter(context)
        adapter.registerViewHolder(TaskSelectViewHolder::class.java)
        // Each new TaskSelectViewHolder gets its own forwarding listener; holders of any other
        // type are left as they are.
        adapter.setListener(object : ViewHolderCreatedListener {
            override fun onViewHolderCreated(holder: BaseViewHolder<out ItemData>) {
                (holder as? TaskSelectViewHolder)?.listener = object : TaskListener {
                    override fun onTaskSelected(task: Task?) {
                        taskListener?.onTaskSelected(task)
                    }
                }
            }
        })
        binding.taskSelectListView.layoutManager = LinearLayoutManager(context)
        binding.taskSelectListView.adapter = adapter

        // Without a "pid" argument no tasks load and the list stays empty.
        val pid = arguments?.getString("pid") ?: return
        val selectedTid = arguments?.getString("selected_tid")
        val repo = TaskRepo(requireActivity().application)
        // The view's lifecycle scope cancels the load when the view is destroyed, so the result
        // never reaches a dead adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first page (index 0) of the user's tasks in that project is read, ordered
            // by orderId descending.
            val tasks = withContext(Dispatchers.IO) { repo.loadFilteredTaskPage(UserSession.instance.uid, 0, pid, "orderId desc") }
            // Exactly the tasks whose tid equals selected_tid are marked; with no selected_tid,
            // none is.
            tasks.forEach { it.isSelected = it.tid == selectedTid }
            adapter.setItems(ArrayList(tasks))
        }
    }
}
