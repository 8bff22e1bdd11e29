/*
 * Shows a dialog with the palette colors and starts with selectedColor marked. It keeps the latest
 * choice in selectedColor. Confirm passes that choice to colorSelectorCallback and closes the
 * dialog. Cancel closes it without calling back. Set both fields before the view is created,
 * because onViewCreated reads selectedColor.
 */
package com.valdavo.timelist.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.timelist.base.TLBaseDialogFragment
import se.OnColorSelectedListener
import tb.ColorPickerBinding
import com.valdavo.timelist.common.ui.ColorPalette

class TLColorPickerDialog : TLBaseDialogFragment() {
    private lateinit var mBinding: ColorPickerBinding
    /**
     * If this is null, confirm only closes the dialog.
     */
    var colorSelectorCallback: ((color: String) -> Unit)? = null
    var selectedColor = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ColorPickerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.colorSelector.setColorList(ColorPalette.colors(), selectedColor)
        mBinding.colorSelector.onColorSelectedListener = object : OnColorSelectedListener {
            override fun onColorSelected(color: String?) {
                // A null selection is stored as an empty string.
                selectedColor = color ?: ""
            }

        }
        mBinding.confirm.setOnClickListener {
            colorSelectorCallback?.let { cb ->
                cb(selectedColor)
            }
            dismiss()
        }
        mBinding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
