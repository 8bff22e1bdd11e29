/*
 * Bottom-anchored, full-width dialog for choosing between count-down and count-up focus modes. The
 * host sets selectedMode to mark the current choice, and onViewCreated shows the matching check
 * icon. Tapping either row updates selectedMode, reports the choice through ModePickerListener,
 * and closes the dialog.
 */
package com.valdavo.timelist.module.focus

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.FocusModePickerDialogBinding
import com.valdavo.timelist.base.TLBaseDialogFragment

class FocusModePickerDialog : TLBaseDialogFragment() {

    interface ModePickerListener {
        /**
         * true means count-down and false means count-up, matching the two click handlers.
         */
        fun onModeSelected(selected:Boolean)
    }

    private lateinit var mBinding : FocusModePickerDialogBinding

    var listener:ModePickerListener? = null
    /**
     * Must be set before the view is created for the check icon to reflect it. Changes made after
     * that point are not redrawn.
     */
    var selectedMode:Boolean=false

    /**
     * The field is updated before the listener is called, so a listener that reads selectedMode
     * sees the new choice. dismiss() comes last, after the listener has run.
     */
    private fun onConfirmClick(view:View) {
        selectedMode=true
        listener?.onModeSelected(true)
        dismiss()
    }

    private fun onCancelClick(view:View) {
        selectedMode=false
        listener?.onModeSelected(false)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These window settings are applied in onCreate, before the dialog's window is shown.
        setWindowGravity(Gravity.BOTTOM)
        setWindowWidth(LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FocusModePickerDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one of the two icons is visible. For example, selectedMode = false shows only
        // the count-up check.
        if (selectedMode)
        {
            mBinding.countDownSelectedIc.visibility=View.VISIBLE
            mBinding.countUpSelectedIc.visibility=View.GONE
        }
        else{
            mBinding.countDownSelectedIc.visibility=View.GONE
            mBinding.countUpSelectedIc.visibility=View.VISIBLE
        }

        mBinding.countDownLayout.setOnClickListener { onConfirmClick(it) }
        mBinding.countUpLayout.setOnClickListener { onCancelClick(it) }
    }
}
