/*
 * Confirmation dialog for account removal that passes its confirm and cancel presses to callbacks
 * set by the caller. The two overrides run the matching callback first and then leave the dismiss
 * decision to the base class.
 */
package com.valdavo.timelist.module.login.removeaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RemoveAccountDialogBinding
import com.valdavo.timelist.common.ui.dialog.TLCommonBaseDialogFragment

class RemoveAccountDialog: TLCommonBaseDialogFragment() {
    /**
     * Both callbacks are optional. They are plain fields, so a dialog the system recreates starts
     * with both set to null.
     */
    var positiveCallback: (()->Unit)? = null
    var negativeCallback: (()->Unit)? = null

    private lateinit var mBinding: RemoveAccountDialogBinding

    override fun shouldDismissOnConfirm(view: View?): Boolean {
        // The callback runs before the base class decides whether to dismiss, so it runs even when
        // the dialog stays open.
        positiveCallback?.invoke()
        return super.shouldDismissOnConfirm(view)
    }

    override fun shouldDismissOnCancel(view: View?): Boolean {
        negativeCallback?.invoke()
        return super.shouldDismissOnCancel(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, so the dialog spans the full width.
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated runs after this and reads mBinding, so the binding must be assigned here.
        mBinding = RemoveAccountDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This layout's buttons are sureBtn and cancelBtn, not the ids the base class looks for.
        bindConfirmButton(mBinding.sureBtn)
        bindCancelButton(mBinding.cancelBtn)
    }
}
