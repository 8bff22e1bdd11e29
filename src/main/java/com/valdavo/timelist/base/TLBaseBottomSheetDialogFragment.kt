/*
 * Base bottom sheet dialog that applies a shared no-title style when created and, once started,
 * sets the sheet's peek height after layout. The peek height is the view's measured height, or the
 * screen height minus the status bar if enableFullHeight was called.
 */
package com.valdavo.timelist.base

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valdavo.timelist.utilities.AppContext
import com.valdavo.timelist.utilities.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdavo.timelist.R

open class TLBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var fullHeight = false

    val availableHeight: Int
        get() = DisplayUtils.getSystemScreenHeight() - DisplayUtils.getStatusBarHeight(AppContext.getContext())

    private fun applyPeekHeight(peekHeight: Int) {
        // The sheet behaviour sits on the parent of the fragment view, so that parent's
        // CoordinatorLayout params are read, and a null behaviour is skipped.
        val parent = requireView().parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as BottomSheetBehavior<*>?)?.peekHeight = peekHeight
    }

    open fun enableFullHeight() {
        fullHeight = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TL_Base_Dialog)
    }

    override fun onStart() {
        super.onStart()
        // Posted so the view has been measured before the peek height is set.
        view?.post { updatePeekHeight() }
    }

    private fun updatePeekHeight() {
        // fullHeight is read only here, so enableFullHeight takes effect at the next onStart after
        // it is called.
        if (fullHeight) {
            applyPeekHeight(availableHeight)
        } else {
            applyPeekHeight(requireView().measuredHeight)
        }
    }
}
