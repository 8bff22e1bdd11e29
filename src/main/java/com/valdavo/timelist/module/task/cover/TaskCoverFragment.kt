/*
 * A screen that shows four groups of covers from TaskCoverViewModel and returns the one the user
 * taps. onCreateView binds the view model to the layout, and onViewCreated gives each group the
 * same click listener. onActivityCreated then fills the lists if they are empty. A tap sends the
 * cover back to the calling activity under "cover" with RESULT_OK and finishes that activity.
 */
package com.valdavo.timelist.module.task.cover

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.TaskCoverFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.db.entry.querymap.Cover

class TaskCoverFragment : TLBaseFragment() {

    /**
     * This is scoped to the fragment, so the lists survive a configuration change, which the empty
     * check below relies on.
     */
    val viewModel: TaskCoverViewModel by viewModels()
    lateinit var mBinding: TaskCoverFragmentBinding
    /**
     * One instance is shared by all four groups, so every group returns its pick the same way.
     */
    private val coverClickListener = object : TaskCoverGroupLayout.OnTaskCoverItemClickListener {
        override fun onCoverClick(cover: Cover?) {
            activity?.run {
                val intent = Intent()
                // A null cover is still put in the intent and returned with RESULT_OK.
                intent.putExtra("cover", cover)
                setResult(Activity.RESULT_OK, intent)
            }
            // This runs even when the result block was skipped because there was no activity.
            activity?.finish()
        }
    }

    override fun onActivityCreated(paramBundle: Bundle?) {
        super.onActivityCreated(paramBundle)
        // Filling the lists after onCreateView has bound the view model lets the observable lists
        // update the groups. A view model kept across a re-creation has them already.
        if (this.viewModel.colorCovers.isEmpty()) this.viewModel.loadCovers()
    }

    override fun onCreateView(paramLayoutInflater: LayoutInflater, paramViewGroup: ViewGroup?, paramBundle: Bundle?): View? {
        this.mBinding = TaskCoverFragmentBinding.inflateView(paramLayoutInflater, paramViewGroup, false)
        this.mBinding.taskCover = this.viewModel
        return this.mBinding.root
    }

    override fun onViewCreated(paramView: View, paramBundle: Bundle?) {
        super.onViewCreated(paramView, paramBundle)
        this.mBinding.colorTaskCoverGroupLayout.onTaskCoverItemClickListener = this.coverClickListener
        this.mBinding.universeTaskCoverGroupLayout.onTaskCoverItemClickListener = this.coverClickListener
        this.mBinding.natureTaskCoverGroupLayout.onTaskCoverItemClickListener = this.coverClickListener
        this.mBinding.cityTaskCoverGroupLayout.onTaskCoverItemClickListener = this.coverClickListener
    }
}
