/*
 * A dialog base that applies a no-title theme and wires views with the confirm and cancel ids to
 * overridable should-dismiss hooks. In onActivityCreated it sets up the window from gravity, width
 * and height: centered and wrap-content by default. It also dims what lies behind, lets outside
 * touches cancel, and clears the decor padding. Those three fields must be set before that
 * callback to take effect. Toasts and view model binding are forwarded to the host activity, which
 * must be a TLCommonBaseActivity.
 */
package com.valdavo.timelist.common.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.viewmodel3.BaseViewModel
import com.valdavo.timelist.common.AppResources
import com.valdavo.timelist.common.ui.TLCommonBaseActivity
import com.valdavo.timelist.utilities.KeyboardUtils

open class TLCommonBaseDialogFragment : DialogFragment() {

    val handler: Handler = Handler(Looper.getMainLooper())
    var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Read only in onActivityCreated; changing it later does not move a window that is already set
     * up.
     */
    var gravity: Int = Gravity.CENTER
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.StyleIds.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout lacks either id, the lookup is null and the bind call does nothing.
        bindConfirmButton(view.findViewById(AppResources.ViewIds.confirm))
        bindCancelButton(view.findViewById(AppResources.ViewIds.cancel))
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        dialog!!.window!!.apply {
            //设置位置
            setGravity(gravity)
            // The attributes are copied, edited and assigned back, which is what pushes the new
            // size to the window.
            val lp = attributes
            lp.height = height
            lp.width = width
            attributes = lp

            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            //取消内边距
            val dialog = decorView
            // With the decor padding removed, the content can reach the window edges, for example
            // when width is MATCH_PARENT.
            dialog.setPadding(0, 0, 0, 0)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    fun showToast(message: String?, toastType: Int = 0) {
        (activity as TLCommonBaseActivity).showToast(message, toastType)
    }

    fun bindViewModel(baseViewModel: BaseViewModel) {
        (activity as TLCommonBaseActivity).bindViewModel(baseViewModel)
    }

    fun hideKeyboardDelayed(root: View) {
        // Waits 200 ms, then hides the keyboard for the view under root that has focus at that
        // time.
        handler.postDelayed({ hideKeyboard(root) }, 200)
    }

    private fun hideKeyboard(root: View) {
        val focus = root.findFocus() ?: return
        KeyboardUtils.hideSoftInput(focus)
    }

    fun bindCancelButton(btn: TextView?) {
        btn?.setOnClickListener {
            handleCancelClick(it)
        }
    }

    fun bindConfirmButton(btn: View?) {
        btn?.setOnClickListener {
            handleConfirmClick(it)
        }
    }

    open fun updateGravity(gravity: Int) {
        // Only stores the value; it is applied in onActivityCreated.
        this.gravity = gravity
    }

    /**
     * Returning false keeps the dialog open, for example while input is invalid.
     */
    open fun shouldDismissOnConfirm(view: View?): Boolean {
        return true
    }

    open fun shouldDismissOnCancel(view: View?): Boolean {
        return true
    }

    private fun handleConfirmClick(view: View) {
        if (shouldDismissOnConfirm(view)) {
            dismiss()
        }
    }

    private fun handleCancelClick(view: View) {
        if (shouldDismissOnCancel(view)) {
            dismiss()
        }
    }
}
