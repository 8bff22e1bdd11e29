/*
 * Floating focus indicator made of a ring progress bar and a countdown text. showFloat sizes the
 * ring from TimerManager2's timer value converted to whole seconds, then shows the ring and the
 * view. Callers then push values with setProgress and setCountDownText. hideFloat zeroes and hides
 * the ring, then hides the view.
 */
package com.valdavo.timelist.module.task.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.widget.RingProgressBar
import timer.TimerManager2

class TaskListFocusFloatView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val ringProgressBar: RingProgressBar
    private val focusDurationText: TextView

    init {
        inflate(context, R.layout.tl_task_list_focus_float_view, this)
        ringProgressBar = findViewById(R.id.ringProgressBar)
        focusDurationText = findViewById(R.id.focusDurationText)
    }

    private fun resetCountDown() {
        ringProgressBar.progress = 0
        ringProgressBar.visibility = GONE
    }

    private fun prepareCountDown() {
        // duration is in milliseconds, the ring counts seconds
        val totalDuration = TimerManager2.instance.timerInfo
        // Integer division truncates: 25 500 ms gives a max of 25, and anything under 1000 ms
        // gives a max of 0.
        ringProgressBar.max = (totalDuration / 1000).toInt()
        ringProgressBar.progress = 0
        ringProgressBar.visibility = VISIBLE
    }

    fun hideFloat(){
        resetCountDown()
        visibility = GONE
    }

    fun showFloat(){
        prepareCountDown()
        visibility = VISIBLE
    }

    fun setCountDownText(text:String){
        focusDurationText.text = text
    }

    /**
     * Progress is in the same whole-second units as the max set by showFloat.
     */
    fun setProgress(progress:Int){
        ringProgressBar.progress = progress
    }
}
