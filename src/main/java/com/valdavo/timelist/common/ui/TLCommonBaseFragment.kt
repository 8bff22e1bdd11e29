/*
 * Provides a base fragment, typed by its host activity, that forwards dialog, toast and view-model
 * requests to that host by casting activity, so it must be attached to a TLCommonBaseActivity
 * subclass of the given type. Lifecycle callbacks are passed on to an optional FragmentLifecycle
 * delegate after the framework's own handling, and the delegate alone supplies the view. isChecked
 * returns false, so by default the fragment never blocks the host's back press.
 */
package com.valdavo.timelist.common.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dialog2.LoadingDialog
import util.Platform
import app.viewmodel3.BaseViewModel
import app.viewmodel3.Checkable
import app.viewmodel3.FragmentLifecycle

open class TLCommonBaseFragment<TLBaseActivity : TLCommonBaseActivity> : Fragment(), Checkable, TLToolBarLayout.OnTitleLeftClickListener {

    var backPressEnabled = false

    open val delegate: FragmentLifecycle? = null

    var toolBarLayout: TLToolBarLayout? = null

    var sub = false

    /**
     * Null whenever the fragment has no activity, that is before attach or after detach.
     */
    val contentView: ViewGroup?
        get() {
            val activity = activity ?: return null
            return activity.findViewById<ViewGroup>(android.R.id.content)
        }

    /**
     * The default argument calls requireContext, which throws if the fragment is not attached, and
     * the cast fails the same way.
     */
    fun showDialog(dialog: Dialog = LoadingDialog.createDialog(requireContext())) {
        (activity as TLBaseActivity).showDialog(dialog)
    }

    fun dismissDialog() {
        (activity as TLBaseActivity).dismissDialog()
    }

    val statusBarHeight: Int
        get() = Platform.getStatusBarHeight(context)

    /**
     * The cast throws when the fragment is detached or the host is of another type.
     */
    val baseActivity: TLBaseActivity
        get() = activity as TLBaseActivity

    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        (activity as TLBaseActivity).showToast(text, duration)
    }

    fun bindViewModel(vm: BaseViewModel) {
        (activity as TLBaseActivity).bindViewModel(vm)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (delegate != null) {
            delegate?.onAttach(context)
        }
    }

    /**
     * With no delegate this returns null, the fragment has no view, and the framework then skips
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return delegate?.onCreateView(inflater, parent, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (delegate != null) {
            delegate?.onStop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (delegate != null) {
            delegate?.onDestroyView()
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (delegate != null) {
            delegate?.onDetach()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (delegate != null) {
            delegate?.onViewCreated(view, savedInstanceState)
        }
    }

    open fun onPrepare() {}

    open fun onLazyLoad() {}

    open fun onReset() {}

    override fun isChecked(): Boolean {
        return false
    }

    /**
     * The host's onBackPressed runs, so the host's Checkable fragments, this one included, can
     * still stop the back navigation.
     */
    override fun onLeftClick() {
        if(backPressEnabled)
            activity?.onBackPressed()
    }
}
