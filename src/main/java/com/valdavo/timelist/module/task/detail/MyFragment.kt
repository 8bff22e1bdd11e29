/*
 * Hands the window insets it receives to each child in turn and returns them as received. Every
 * child gets the same insets object.
 */
package com.valdavo.timelist.module.task.detail

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class MyFragment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * WindowInsets and dispatchApplyWindowInsets exist only from API level 20.
     */
    @TargetApi(20)
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        for (index in 0 until childCount) {
            getChildAt(index).dispatchApplyWindowInsets(insets)
        }
        return insets
    }

}
