/*
 * Dialog that lets the user pick one value from a fixed list of strings and hands it to a listener
 * on confirm. Callers set values, currentValue and listener before it is shown. onViewCreated
 * loads them into the NumberPicker, and the confirm button maps the picker position back to the
 * string.
 */
package com.valdavo.timelist.module.focus.setting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FocusSettingNumberPickDialogBinding
import com.valdavo.timelist.base.TLBaseDialogFragment

class FocusSettingNumberPickFragment : TLBaseDialogFragment() {

    lateinit var mBinding: FocusSettingNumberPickDialogBinding

    /**
     * Displayed strings; picker position p maps to values[p - 1].
     */
    var values = arrayOf("5", "10", "15", "20", "25", "30", "35", "40")
    var currentValue = "5"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists; height and updateGravity come from TLBaseDialogFragment.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        updateGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FocusSettingNumberPickDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Picker positions are 1-based indexes into values
        mBinding.numberPicker.let {
            it.displayedValues = values
            it.minValue = 1
            it.maxValue = values.size
            // Example: currentValue "15" has index 2, so the picker starts at position 3.
            it.value = values.indexOf(currentValue) + 1
        }

        mBinding.sureBtn.setOnClickListener {
            onConfirmClick(it)
        }

        mBinding.cancelBtn.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onConfirmClick(it: View) {
        // Reverses the +1 offset, so position 3 returns "15"; without a listener the dialog just
        // closes.
        listener?.onValuePicked(values[mBinding.numberPicker.value - 1])
        dismiss()
    }

    var listener: NumberPickListener? = null


    interface NumberPickListener {
        fun onValuePicked(value: String)

    }
}
