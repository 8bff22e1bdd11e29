package com.valdavo.timelist.module.track

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valdavo.timelist.R
import timer.TrackTimer

/**
 * The running record at the bottom of the record tab: title, project, time counted and a stop
 * button (count-up records only; a count-down focus session ends in its own screen).
 */
class TrackTimeBottomFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val trackRecordTitle: TextView
    val pageSelector: TextView
    private val durationText: TextView
    private val stopButton: View
    private var countDown = false

    init {
        inflate(context, R.layout.tl_track_time_bottom_float_view, this)
        trackRecordTitle = findViewById(R.id.trackRecordTitle)
        pageSelector = findViewById(R.id.pageSelector)
        durationText = findViewById(R.id.trackDurationText)
        stopButton = findViewById(R.id.trackStopBtn)
        stopButton.setOnClickListener { TrackTimer.getInstance().stop() }
    }

    fun setDurationText(text: String) {
        durationText.text = text
    }

    fun setCountDown(countDown: Boolean) {
        this.countDown = countDown
    }

    fun setTrackTitle(title: String?) {
        trackRecordTitle.text = title
    }

    fun setPageName(name: String?) {
        pageSelector.text = name
    }

    /** The timer is running: its ticks come through the listener, and a count-up can be stopped. */
    fun startTicking() {
        stopButton.visibility = if (countDown) View.GONE else View.VISIBLE
    }
}
