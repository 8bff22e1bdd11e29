/*
 * Colour picker dialog that fills the selector with the ColorPalette colours and pre-marks
 * selectedColor. Each pick is tracked in selectedColor, confirm passes that value to
 * onColorSelected before dismissing, and cancel dismisses without a callback.
 */
package com.valdavo.timelist.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.timelist.common.ui.dialog.TLCommonBaseDialogFragment
import databinding.dialog.ColorSelectorDialogBinding
import ui.list.OnItemSelectedListener

class TLColorPickerDialog : TLCommonBaseDialogFragment() {
    private lateinit var mBinding: ColorSelectorDialogBinding

    var selectedColor: String = ""
    var onColorSelected: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ColorSelectorDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.colorSelector.setColors(
            ColorPalette.getColors(),
            selectedColor
        )
        mBinding.colorSelector.onColorSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(data: String?) {
                // A null pick is stored as an empty string, so onColorSelected can receive an
                // empty value.
                selectedColor = data ?: ""
            }
        }
        mBinding.confirmText.setOnClickListener { onConfirmClick() }
        mBinding.cancelText.setOnClickListener { onCancelClick() }
    }

    private fun onConfirmClick() {
        // The callback runs before dismiss, so the caller gets the colour while this dialog is
        // still showing.
        onColorSelected?.invoke(selectedColor)
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }
}
