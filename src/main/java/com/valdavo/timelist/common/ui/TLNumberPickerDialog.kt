/*
 * Implements a dialog that lets the user pick one of a set of string values on a NumberPicker and
 * reports the picked string through valueCallback when the dialog is confirmed. values and
 * selectedValue must be set before the view is created, because they are read only once, in
 * onViewCreated.
 */
package com.valdavo.timelist.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.timelist.common.ui.dialog.TLCommonBaseDialogFragment
import databinding.dialog.NumberPickerDialogBinding

class TLNumberPickerDialog : TLCommonBaseDialogFragment() {

    var selectedValue = "5"

    var values: Array<String> = arrayOf("5", "10", "15", "20", "25", "30", "35", "40")

    var valueCallback: ((String) -> Unit)? = null

    /**
     * Reports the picked value when the dialog is confirmed, before the base class decides on
     * dismissal.
     */
    override fun shouldDismissOnConfirm(view: View?): Boolean {
        // The picker holds an index, not the string, so with the default values a picker value of
        // 2 reports "15".
        valueCallback?.invoke(values[mBinding.numberPicker.value])
        return super.shouldDismissOnConfirm(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = NumberPickerDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.titleView.setText("选择时长")
        mBinding.numberPicker.displayedValues = values
        // The range covers indexes, 0 to 7 for the eight default values, while displayedValues
        // shows the matching strings.
        mBinding.numberPicker.minValue = 0
        mBinding.numberPicker.maxValue = values.size - 1
        // The default "5" sits at index 0; a selectedValue missing from values gives indexOf -1.
        mBinding.numberPicker.value = values.indexOf(selectedValue)
    }

    /**
     * Assigned in onCreateView, so it is not ready before the view exists.
     */
    lateinit var mBinding: NumberPickerDialogBinding
}
