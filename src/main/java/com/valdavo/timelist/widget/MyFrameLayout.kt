/*
 * Provides a FrameLayout that notifies one optional listener each time its drawable state changes,
 * such as when it becomes pressed or focused.
 */
package com.valdavo.timelist.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MyFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface OnDrawableStateChangedListener {
        fun onDrawableStateChanged()
    }

    private var listener: OnDrawableStateChangedListener? = null

    override fun drawableStateChanged() {
        // super runs first, so the listener sees the already updated drawable state; with no
        // listener set, nothing is called.
        super.drawableStateChanged()
        listener?.onDrawableStateChanged()
    }

    fun setOnDrawableStateChangedListener(listener: OnDrawableStateChangedListener?) {
        this.listener = listener
    }

    fun getOnDrawableStateChangedListener(): OnDrawableStateChangedListener? {
        return listener
    }
}
