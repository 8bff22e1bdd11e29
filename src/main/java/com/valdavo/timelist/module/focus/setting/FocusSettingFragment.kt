/*
 * Shows and edits the focus settings held in FocusConfig: sound, screen wake lock, focus duration
 * and rest duration. The binding is created in onCreateView, and listeners are attached in
 * onViewCreated. The stored FocusConfig values are copied into the views in onActivityCreated.
 * Each user change writes to FocusConfig at once, refreshes its text where needed and then sets
 * resultRequested to true on the host FocusSettingActivity.
 */
package com.valdavo.timelist.module.focus.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.databinding.FocusSettingFragmentBinding
import com.valdavo.timelist.base.TLBaseFragment
import com.valdavo.timelist.common.ui.TLNumberPickerDialog

class FocusSettingFragment : TLBaseFragment() {

    lateinit var mBinding: FocusSettingFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so mBinding is already set here.
        updateSettings()
    }
    private fun updateSettings() {
        FocusConfig.run {
            mBinding.focusRestDurationText.setText(focusRestDuration)
            mBinding.focusDurationText.setText(focusDuration)
            // The listeners from onViewCreated are already attached, so these assignments fire
            // them; their isPressed test keeps this from writing to FocusConfig again.
            mBinding.soundSwitch.isChecked = isSoundOpen
            mBinding.wakeSwitch.isChecked = isScreenWakelockOpen
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FocusSettingFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.run {
            mBinding.run {
                soundSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
                    onFirstSwitchChanged(compoundButton, b)
                }

                wakeSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
                    onSecondSwitchChanged(compoundButton, b)
                }

                focusDurationLayout.setOnClickListener {
                    onFocusDurationClick(it)
                }

                focusRestDurationLayout.setOnClickListener {
                    onRestDurationClick(it)
                }
            }
        }
    }

    private fun onFirstSwitchChanged(compoundButton: CompoundButton, b: Boolean) {
        // Only a user press writes to FocusConfig and flags the activity.
        if (compoundButton.isPressed) {
            FocusConfig.setSoundOpen(b)
            notifyActivity()
        }
    }

    private fun onSecondSwitchChanged(compoundButton: CompoundButton, b: Boolean) {
        if (compoundButton.isPressed) {
            FocusConfig.setScreenWakelockOpen(b)
            notifyActivity()
        }
    }

    private fun onFocusDurationClick(view: View) {
        // The dialog opens at the stored value; its callback receives the picked String, saves it,
        // then refreshes the label.
        TLNumberPickerDialog().apply {
            selectedValue = FocusConfig.focusDuration
            valueCallback = {
                FocusConfig.setFocusDuration(it)
                updateFocusDuration(it)
            }
            show(this@FocusSettingFragment.childFragmentManager, "focus_duration")
        }
    }

    private fun updateFocusDuration(value: String) {
        mBinding.focusDurationText.setText(value)
        notifyActivity()
    }

    private fun onRestDurationClick(it: View) {
        TLNumberPickerDialog().apply {
            selectedValue = FocusConfig.focusRestDuration
            valueCallback = {
                FocusConfig.setFocusRestDuration(it)
                updateRestDuration(it)
            }
            show(this@FocusSettingFragment.childFragmentManager, "focus_duration")
        }
    }

    private fun updateRestDuration(value: String) {
        mBinding.focusRestDurationText.setText(value)
        notifyActivity()
    }

    /**
     * Precondition: the fragment must be attached to a FocusSettingActivity; any other host, or no
     * host, makes this cast throw.
     */
    private fun notifyActivity() {
        (activity as FocusSettingActivity).resultRequested = true
    }
}
