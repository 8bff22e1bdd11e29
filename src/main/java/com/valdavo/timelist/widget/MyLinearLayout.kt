/*
 * Provides a LinearLayout that calls one optional listener whenever its drawable state changes,
 * for example on press or focus.
 */
package com.valdavo.timelist.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    interface OnDrawableStateChangedListener {
        fun onDrawableStateChanged()
    }

    private var listener: OnDrawableStateChangedListener? = null

    override fun drawableStateChanged() {
        // The state is updated by super before the listener is told; a null listener is skipped.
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
