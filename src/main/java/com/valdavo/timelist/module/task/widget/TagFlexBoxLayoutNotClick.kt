/*
 * A tag flex layout that ignores touch. dispatchTouchEvent returns false before any child or this
 * view's own handlers see the event, so the parent treats every tap as unhandled.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class TagFlexBoxLayoutNotClick @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TagFlexBoxLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

}
