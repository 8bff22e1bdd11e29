/*
 * Dialog for editing an item's name and colour. The caller sets the public text fields before
 * showing it, and onViewCreated copies each non-empty one into the bound layout. Tapping the right
 * container opens a TLColorPickerDialog, and its pick replaces color and the swatch. On confirm,
 * the typed text and current colour go to onColorPicked, then the base class decides whether to
 * dismiss.
 */
package com.valdavo.timelist.common.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.facebook.drawee.drawable.RoundedColorDrawable
import com.valdavo.timelist.common.R
import com.valdavo.timelist.common.ui.dialog.TLCommonBaseDialogFragment
import databinding.dialog.EditItemDialogBinding

open class TLAddItemColorDialog : TLCommonBaseDialogFragment() {
    private lateinit var mBinding: EditItemDialogBinding

    var title: String? = null
    var text: String? = null
    var hint: String? = null
    var nameIcon: String? = null
    var label: String? = null
    var color: String? = null
    /**
     * Receives the typed text and the colour string, which stays null if none was set or picked.
     */
    var onColorPicked: ((String, String?) -> Unit)? = null
    /**
     * Swatch size in pixels; the default holds only until onViewCreated reads the dimension
     * resource.
     */
    private var swatchSize: Float = 36f
    val inputText: String
        get() = mBinding.inputEdit.editableText.toString()

    private fun setInputLeftMargin(margin: Int) {
        val params = mBinding.inputEdit.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = margin
        mBinding.inputEdit.layoutParams = params
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so picked and
     * preset colours must be colour strings such as #RRGGBB.
     */
    private fun applyColor(hex: String) {
        color = hex
        mBinding.icon.setImageDrawable(RoundedColorDrawable(swatchSize, Color.parseColor(color)))
    }

    /**
     * Hands the typed text and current colour to the caller on confirm, before the base class
     * decides whether to dismiss.
     */
    override fun shouldDismissOnConfirm(view: View?): Boolean {
        onColorPicked?.invoke(inputText, color)
        return super.shouldDismissOnConfirm(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EditItemDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDimension returns pixels for the current display, which RoundedColorDrawable uses as
        // the swatch size.
        swatchSize = resources.getDimension(R.dimen.swatch_size)
        // The root's own width (inflated without a parent) is given to the window.
        width = resources.getDimensionPixelSize(R.dimen.tl_dialog_width)
        var inputLeftMargin =
            resources.getDimensionPixelSize(R.dimen.input_left_margin)
        if (!title.isNullOrEmpty()) {
            mBinding.titleText.text = title
        }
        if (!text.isNullOrEmpty()) {
            mBinding.inputEdit.setText(text)
        }
        if (!hint.isNullOrEmpty()) {
            mBinding.inputEdit.hint = hint
        }
        // The input keeps its left margin only when the name icon button is hidden.
        if (nameIcon.isNullOrEmpty()) {
            mBinding.leftContainer.isVisible = false
        } else {
            inputLeftMargin = 0
        }
        setInputLeftMargin(inputLeftMargin)
        if (!label.isNullOrEmpty()) {
            mBinding.subtitleText.text = label
        }
        if (!color.isNullOrEmpty()) {
            mBinding.icon.setImageDrawable(
                RoundedColorDrawable(swatchSize, Color.parseColor(color.orEmpty()))
            )
        }
        mBinding.rightContainer.setOnClickListener {
            val dialog = TLColorPickerDialog()
            // The picker starts on the current colour, or an empty selection when none is set, and
            // its callback runs applyColor, so color is already updated when this dialog's confirm
            // reads it.
            dialog.selectedColor = color.orEmpty()
            dialog.onColorSelected = { value -> applyColor(value) }
            dialog.show(childFragmentManager, "color_pick")
        }
    }
}
