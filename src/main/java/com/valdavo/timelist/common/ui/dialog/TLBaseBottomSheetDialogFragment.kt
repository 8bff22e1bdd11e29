/*
 * A bottom sheet dialog base that applies a no-title dialog theme when created and sets the
 * sheet's peek height once it starts. The height is posted to run after layout. It is the screen
 * height minus the status bar height if enableFullHeight was called before that posted step runs.
 * Otherwise it is the content view's measured height.
 */
package com.valdavo.timelist.common.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import utils.AppContext
import utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdavo.timelist.common.AppResources

open class TLBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var fullHeight = false

    /**
     * 计算 BottomSheet 展开时的最大高度
     */
    fun computeMaxPeekHeight(): Int {
        // For example, a 2400 px screen with an 80 px status bar gives 2320.
        return ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(AppContext.getContext())
    }

    /**
     * 设置 full 高度
     */
    open fun enableFullHeight() {
        // Only read when the posted adjustment runs after onStart, so a call made after that does
        // not resize a sheet that is already shown.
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

    override fun onStart() {
        super.onStart()
        // Posting waits for a layout pass, so measuredHeight is filled in before it is read.
        view?.post {
            adjustPeekHeight()
        }
    }
}
