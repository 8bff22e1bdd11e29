/*
 * Dialog shown when a focus session ends. It displays how long the session lasted and passes each
 * of its three button taps to a FinishListener. The host sets duration and listener before the
 * dialog is shown. The view binding is created in onCreateView, click handlers are wired in
 * onViewCreated, and the duration label is filled in onActivityCreated, which runs after the view
 * exists.
 */
package com.valdavo.timelist.module.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FocusFinishFragmentBinding
import com.valdavo.timelist.base.TLBaseDialogFragment
import timer.DurationFormat

class FocusFinishFragment  : TLBaseDialogFragment() {
    lateinit var mBinding : FocusFinishFragmentBinding
    /**
     * Read only once, in onActivityCreated. If it is still null then, the label keeps its layout
     * text, and setting it later does not refresh the label.
     */
    var duration: Long? = null

    interface FinishListener {
        fun onContinue()
        fun onRestart()
        fun onDone()
    }
    /**
     * While this is null, all three buttons do nothing. The handlers below also never dismiss the
     * dialog themselves.
     */
    var listener : FinishListener? = null

    private fun onContinueClick(view: View) {
        listener?.onContinue()
    }

    private fun onRestartClick(view: View) {
        listener?.onRestart()
    }
    private fun onDoneClick(view: View) {
        listener?.onDone()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        duration?.let {
            // The label reads "<minutes> minutes of focus", with the number produced by
            // DurationFormat.formatMinutes from the stored duration.
            mBinding.focusDurationText.text = String.format("%s分钟的专注", DurationFormat.formatMinutes(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        mBinding = FocusFinishFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The tap mapping is begin-rest to onContinue, skip-rest to onRestart, and exit to onDone.
        mBinding.beginRestBtn.setOnClickListener { onContinueClick(it) }
        mBinding.skipRestBtn.setOnClickListener { onRestartClick(it) }
        mBinding.exitBtn.setOnClickListener { onDoneClick(it) }
    }
}
