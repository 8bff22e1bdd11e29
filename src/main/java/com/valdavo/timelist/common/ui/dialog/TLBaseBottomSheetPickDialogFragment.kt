/*
 * A bottom sheet base for pick dialogs. It inflates a shared layout with a title, a cancel button
 * and a content container, then fills them from overridable hooks in onViewCreated. It also sets
 * the root's height to the screen height minus the status bar, and sets the peek height after
 * start. Clicks on bound buttons are passed to should-dismiss hooks before dismissing. Every
 * dismissal also reaches dismissListener. The main-looper handler runs the delayed keyboard hide
 * on the UI thread.
 */
package com.valdavo.timelist.common.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valdavo.timelist.utilities.AppContext
import com.valdavo.timelist.utilities.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdavo.timelist.common.AppResources
import com.valdavo.timelist.utilities.KeyboardUtils

open class TLBaseBottomSheetPickDialogFragment : BottomSheetDialogFragment() {

    /**
     * Bound to the main looper so posted work may touch views.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    var dismissListener: DialogInterface.OnDismissListener? = null
    private var fullHeight = false

    /**
     * Each lazy lookup is resolved on first access and then cached. If it is first read while view
     * is null, null is kept for the fragment's life; onViewCreated reads them once the view
     * exists.
     */
    private val titleView: TextView? by lazy {
        view?.findViewById(AppResources.ViewIds.title)
    }
    private val cancelButton: TextView? by lazy {
        view?.findViewById(AppResources.ViewIds.cancel)
    }
    private val container: FrameLayout? by lazy {
        view?.findViewById(AppResources.ViewIds.content)
    }

    open fun getTitleText(): String = ""
    /**
     * Whatever this returns is added to the content container; null adds nothing.
     */
    open fun getExtraView(): View? = null

    /**
     * 计算 BottomSheet 展开时的最大高度
     */
    fun computeMaxPeekHeight(): Int {
        return DisplayUtils.getSystemScreenHeight() - DisplayUtils.getStatusBarHeight(AppContext.getContext())
    }

    /**
     * Returning false keeps the sheet open after a confirm click.
     */
    open fun shouldDismissOnConfirm(view: View?): Boolean {
        return true
    }

    open fun shouldDismissOnCancel(view: View?): Boolean {
        return true
    }

    fun hideKeyboardDelayed(root: View) {
        // After 200 ms, hides the keyboard for whichever view under root holds focus at that
        // moment.
        handler.postDelayed({ hideKeyboard(root) }, 200)
    }

    private fun hideKeyboard(root: View) {
        // If nothing under root is focused, there is no keyboard to hide.
        val focus = root.findFocus() ?: return
        KeyboardUtils.hideSoftInput(focus)
    }

    fun bindCancelButton(btn: TextView?) {
        btn?.setOnClickListener {
            handleCancelClick(it)
        }
    }

    /**
     * This class only binds the cancel button itself. A subclass that passes its confirm view here
     * gets the shouldDismissOnConfirm check.
     */
    fun bindConfirmButton(btn: View?) {
        btn?.setOnClickListener {
            handleConfirmClick(it)
        }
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

    /**
     * 设置 full 高度
     */
    open fun enableFullHeight() {
        fullHeight = true
    }

    private fun adjustPeekHeight() {
        if (fullHeight) {
            //实时获取屏幕剩余空间
            val peekHeight = computeMaxPeekHeight()
            applyPeekHeight(peekHeight)
        } else {
            applyPeekHeight(requireView().measuredHeight)
        }
    }

    private fun applyPeekHeight(height: Int) {
        //避免 defaultBottomSheetBehavior 未被注入时获取为空
        (requireView().parent as View).let {
            val defaultBottomSheetBehavior =
                (it.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
            defaultBottomSheetBehavior?.peekHeight = height
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppResources.StyleIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the dialog fragment adds the inflated view itself.
        return inflater.inflate(AppResources.LayoutIds.pickDialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the base class's own dismissal handling.
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Deferred so the measured height used for the peek is known.
        view?.post {
            adjustPeekHeight()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindCancelButton(cancelButton)
        titleView?.text = getTitleText()
        cancelButton?.text = getCancelText()
        // The extra view is built and added each time the view is created.
        getExtraView()?.let { container?.addView(it) }

        // The root always takes the max height, whether or not enableFullHeight was called.
        view.layoutParams.height = computeMaxPeekHeight()
        view.setBackgroundResource(AppResources.DrawableIds.bottomSheetBackground)
    }

    /**
     * Default cancel label; override to change it.
     */
    open fun getCancelText(): String = "取消"
}
