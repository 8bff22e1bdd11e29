/*
 * Shows a dialog for choosing a task, optionally narrowed to a project. Callers use show, which
 * stores a callback on the instance and puts the starting project in the arguments bundle under
 * "project". Once the activity is created, the view model's selectedProject is seeded from that
 * bundle and refreshed. The select button lists the view model's projects by name, and picking one
 * replaces selectedProject and refreshes again. Tapping a task row passes that task and the
 * current selectedProject to the callback, then closes the dialog.
 */
package com.valdavo.timelist.module.track.add

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.timelist.R
import com.valdavo.timelist.base.TLBaseDialogFragment
import com.valdavo.timelist.databinding.DialogTaskSelectBinding
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import taskselect.OnItemClickListener
import taskselect.TaskSelectListener
import taskselect.TaskSelectViewModel

class TaskSelectDialog : TLBaseDialogFragment() {

    private lateinit var mBinding: DialogTaskSelectBinding
    private val viewModel by viewModels<TaskSelectViewModel>()
    var onTaskSelectListener: TaskSelectListener? = null

    fun onLoadData() {
    }

    private fun getProjectArg(): Project? {
        return arguments?.getParcelable("project")
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSelectClick(view: View) {
        context.showProjectDialog()
    }

    /**
     * The name list is built before the receiver is checked, so getProjects runs even when the
     * context is null. In that case no dialog is shown and null is returned. Row positions follow
     * getProjects order.
     */
    private fun Context?.showProjectDialog(): AlertDialog? {
        val data = viewModel.getProjects()
        val selectList: Array<String> = data.map {
            it.name
        }.toTypedArray()

        return this?.run {
            AlertDialog.Builder(this, R.style.TL_AlertDialog)
                .setItems(selectList, ::onProjectPicked)
                .setNegativeButton("取消", ::onPickCancelled)
                .show()
        }
    }

    /**
     * The index i is the tapped row, used to look up the same position in a fresh getProjects
     * call.
     */
    private fun onProjectPicked(di: DialogInterface, i: Int) {
        viewModel.selectedProject.set(viewModel.getProjects()[i])
        // refresh
        viewModel.refresh()
        di.dismiss()
    }

    private fun onPickCancelled(di: DialogInterface, i: Int) = di.dismiss()

    /**
     * Wraps the function given to show so it can be stored as a TaskSelectListener.
     */
    private class TaskSelectListenerAdapter(
            private val onTaskSelectListener: (Task?, Project?) -> Unit
    ) : TaskSelectListener {
        override fun onTaskSelected(task: Task?, project: Project?) {
            onTaskSelectListener.invoke(task, project)
        }
    }

    companion object {
        fun show(fragment: Fragment,
                 project: Project?,
                 onTaskSelectListener: (Task?, Project?) -> Unit)
        {
            TaskSelectDialog().apply {
                this.onTaskSelectListener = TaskSelectListenerAdapter(onTaskSelectListener)
                arguments = Bundle().apply {
                    putParcelable("project", project)
                }
            }.show(fragment.childFragmentManager, "task_select")
        }
    }

    /**
     * The argument project is set before refresh and load so the first load uses it. A null
     * argument leaves selectedProject null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.selectedProject.set(getProjectArg())
        viewModel.refresh()
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogTaskSelectBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnCancel.setOnClickListener(::onCancelClick)
        mBinding.btnSelect.setOnClickListener(::onSelectClick)
        mBinding.rvTask.layoutManager = LinearLayoutManager(context)
        mBinding.rvTask.adapter = TaskAdapter(context).apply {
            onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(task: Task?) {
                    // Reports the project selected at tap time, which may differ from the one
                    // passed to show if the user picked another.
                    onTaskSelectListener?.onTaskSelected(task, viewModel.selectedProject.get())
                    dismiss()
                }
            }
        }
    }
}
