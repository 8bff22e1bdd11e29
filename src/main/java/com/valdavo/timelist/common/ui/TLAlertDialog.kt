/*
 * Alert dialog with a title, a message and up to two bottom buttons, built through the nested
 * Builder, which copies its settings onto a new fragment and shows it. onViewCreated hides each
 * text view whose string is null or empty, then binds the confirm and cancel views through the
 * base class. shouldDismissOnConfirm and shouldDismissOnCancel first call the matching listener
 * with BUTTON_POSITIVE or BUTTON_NEGATIVE, then defer to the base class on dismissal.
 */
package com.valdavo.timelist.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.valdavo.timelist.common.ui.dialog.TLCommonBaseDialogFragment
import databinding.dialog.DialogWithBottomActionBinding

class TLAlertDialog : TLCommonBaseDialogFragment() {
    private lateinit var mBinding: DialogWithBottomActionBinding

    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    /**
     * Held only in fields, so a fragment the system recreates starts with these listeners and
     * texts null.
     */
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeText: String? = null
    var negativeListener: DialogInterface.OnClickListener? = null

    override fun shouldDismissOnConfirm(view: View?): Boolean {
        // The fragment's Dialog is passed as the DialogInterface, and the listener runs even if
        // the base class then keeps the dialog open.
        positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        return super.shouldDismissOnConfirm(view)
    }

    override fun shouldDismissOnCancel(view: View?): Boolean {
        negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        return super.shouldDismissOnCancel(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogWithBottomActionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (title.isNullOrEmpty()) {
            mBinding.titleText.isVisible = false
        } else {
            mBinding.titleText.text = title
        }
        if (message.isNullOrEmpty()) {
            mBinding.subtitleText.isVisible = false
        } else {
            mBinding.subtitleText.isVisible = true
            mBinding.subtitleText.text = message
        }
        if (positiveText.isNullOrEmpty()) {
            mBinding.bottomAction.confirmText.isVisible = false
        } else {
            mBinding.bottomAction.confirmText.text = positiveText
        }
        // The confirm view is bound whether or not it was hidden above.
        bindConfirmButton(mBinding.bottomAction.confirmText)

        if (negativeText.isNullOrEmpty()) {
            mBinding.bottomAction.cancelText.isVisible = false
        } else {
            mBinding.bottomAction.cancelText.text = negativeText
        }
        bindCancelButton(mBinding.bottomAction.cancelText)
    }

    /**
     * Every Builder field starts null, so a part never set leaves its view hidden; each button's
     * text and listener are always set together.
     */
    class Builder(private val fragmentManager: FragmentManager) {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeText: String? = null
        private var negativeListener: DialogInterface.OnClickListener? = null

        fun setMessage(message: String): Builder = apply { this.message = message }

        fun setNegativeButton(
            text: String,
            dialogClickListener: DialogInterface.OnClickListener
        ): Builder = apply {
            negativeText = text
            negativeListener = dialogClickListener
        }

        fun setPositiveButton(
            text: String,
            dialogClickListener: DialogInterface.OnClickListener
        ): Builder = apply {
            positiveText = text
            positiveListener = dialogClickListener
        }

        fun setTitle(title: String): Builder = apply { this.title = title }

        /**
         * Each call creates and shows a new dialog under the same tag, and no earlier one is
         * dismissed here.
         */
        fun show() {
            val dialog = TLAlertDialog()
            dialog.title = title
            dialog.message = message
            dialog.positiveText = positiveText
            dialog.negativeText = negativeText
            dialog.positiveListener = positiveListener
            dialog.negativeListener = negativeListener
            dialog.show(fragmentManager, "alert_dialog")
        }
    }
}
