/*
 * Shows a small ring that fills up during a focus countdown. show() sets the ring's maximum from
 * the timer's total time and resets it, setProgress() advances it, and hide() clears and removes
 * it.
 */
package com.valdavo.timelist.module.focus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valdavo.timelist.R
import com.valdavo.timelist.widget.RingProgressBar
import timer.TimerManager2

class FocusCountDownTinyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0):
    FrameLayout(context, attrs, defStyleAttr) {
    val ringProgressBar : RingProgressBar
    init {
        inflate(context, R.layout.tl_focus_count_down_tiny_view, this)
        ringProgressBar = findViewById(R.id.ringProgressBar)
    }

    fun hide() {
        // Resetting to 0 before hiding means a later show() never briefly displays the previous
        // session's fill.
        ringProgressBar.progress=0
        ringProgressBar.visibility = GONE
    }
    fun show() {
        // total time is in milliseconds, the ring counts seconds
        val totalTime :Long=TimerManager2.instance.timerInfo
        // Integer division truncates: 1,500,000 ms gives a max of 1500, and 1,999 ms gives only 1.
        ringProgressBar.max = (totalTime/1000).toInt()
        ringProgressBar.progress = 0
        ringProgressBar.visibility= VISIBLE
    }
    /**
     * Because max is in seconds, callers pass elapsed seconds. For example, 750 against a max of
     * 1500 shows a half-filled ring.
     */
    fun setProgress(progress: Int) {
        ringProgressBar.progress = progress
    }
}
