package com.valdavo.timelist.base

import com.valdavo.timelist.common.ui.dialog.TLCommonBaseDialogFragment

/**
 * The app's base dialog. Size and place (width, height, gravity) are read when the dialog's window
 * is set up, so set them in onCreate at the latest.
 */
open class TLBaseDialogFragment : TLCommonBaseDialogFragment() {

    fun setDialogWidth(width: Int) {
        this.width = width
    }

    fun setDialogHeight(height: Int) {
        this.height = height
    }

    fun setWindowWidth(width: Int) = setDialogWidth(width)

    fun setWindowHeight(height: Int) = setDialogHeight(height)

    fun setWindowGravity(gravity: Int) {
        this.gravity = gravity
    }
}
