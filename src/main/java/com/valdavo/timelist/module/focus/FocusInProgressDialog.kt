/*
 * Asks what to do when a focus session is already running: the enter button runs onConfirm, the
 * new-track button runs onCancel, and either click then dismisses the dialog. The label names the
 * current task from the "title" argument, which must be in arguments before the view is created.
 */
package com.valdavo.timelist.module.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FocusInProgressDialogBinding
import com.valdavo.timelist.base.TLBaseDialogFragment

/**
 * 自定义 dialog
 */
class FocusInProgressDialog : TLBaseDialogFragment() {
  /**
   * Assigned in onCreateView, so it is only usable from onViewCreated onward.
   */
  private lateinit var mBinding: FocusInProgressDialogBinding

  /**
   * Set by the caller before showing; left null, a click only dismisses.
   */
  var onConfirm: (() -> Unit)? = null
  var onCancel: (() -> Unit)? = null

  companion object {
    private fun onConfirmClick(dialog: FocusInProgressDialog, view: View) {
      dialog.onConfirm?.invoke()
      dialog.dismiss()
    }

    private fun onCancelClick(dialog: FocusInProgressDialog, view: View) {
      dialog.onCancel?.invoke()
      dialog.dismiss()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mBinding = FocusInProgressDialogBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mBinding.enterTrackBtn.setOnClickListener {
      onConfirmClick(this, it)
    }

    mBinding.newTrackBtn.setOnClickListener {
      onCancelClick(this, it)
    }

    mBinding.currentTrackTitle.text = "当前【${arguments?.getString("title")}】任务"
  }
}
