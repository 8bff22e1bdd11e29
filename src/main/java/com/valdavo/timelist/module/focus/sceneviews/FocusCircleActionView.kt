/*
 * Shows the focus controls: a start button whose label changes with state, a pause group and a
 * rest stop button. The FocusController methods start, pause, resume and stop only switch
 * visibility and set that label. onClick reports the tapped action to the listener, then calls one
 * of them to move to the next layout. The countDown flag picks which label resume writes and how a
 * start tap is read.
 */
package com.valdavo.timelist.module.focus.sceneviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.focus.FocusController
import com.valdavo.timelist.module.focus.FocusController.OnFocusActionListener

class FocusCircleActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), FocusController, View.OnClickListener {

    /**
     * A TextView because its text is read back in onClick to choose the action.
     */
    private lateinit var startButton: TextView
    private lateinit var stopButton: View
    private lateinit var resumeButton: View
    private lateinit var restStopButton: View
    private lateinit var pauseLayout: View

    private var countDown = false

    init {
        // Must run before bindViews, which looks up the inflated children.
        inflate(context, R.layout.tl_focus_scene_rain_action_view, this)
        bindViews()
    }

    private fun bindViews() {
        startButton = findViewById(R.id.focusStart)
        stopButton = findViewById(R.id.focusStop)
        resumeButton = findViewById(R.id.focusResume)
        restStopButton = findViewById(R.id.restStop)
        pauseLayout = findViewById(R.id.focusPauseLayout)

        startButton.setOnClickListener(this)
        stopButton.setOnClickListener(this)
        resumeButton.setOnClickListener(this)
        restStopButton.setOnClickListener(this)
    }

    /**
     * Resets the label so the next start tap takes the else branch in onClick in either mode.
     */
    override fun start() {
        if (countDown) {
            startButton.visibility = VISIBLE
            restStopButton.visibility = GONE
            pauseLayout.visibility = GONE

            startButton.text = "开始"
        } else {
            startButton.visibility = VISIBLE
            restStopButton.visibility = GONE
            pauseLayout.visibility = GONE

            startButton.text = "开始"
        }
    }

    override fun pause() {
        startButton.visibility = GONE
        pauseLayout.visibility = VISIBLE
    }

    /**
     * This label drives the next start tap: in countdown mode it leads to onFocusStart and
     * pause(), otherwise to onRestFinish and start().
     */
    override fun resume() {
        startButton.visibility = VISIBLE
        pauseLayout.visibility = GONE

        if (countDown) {
            startButton.text = "暂停"
        } else {
            startButton.text = "停止"
        }
    }

    override fun stop() {
        restStopButton.visibility = VISIBLE
        startButton.visibility = GONE
        pauseLayout.visibility = GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.focusStart -> {
                // The start button's current label decides which action it performs
                if (countDown) {
                    // Example in countdown mode: after resume() the label matches, so the tap
                    // reports onFocusStart and shows the pause group; after start() it does not,
                    // so the tap reports onFocusFinish and calls resume().
                    if (startButton.text == "暂停") {
                        listener?.onFocusStart()
                        pause()
                    } else {
                        listener?.onFocusFinish()
                        resume()
                    }
                } else {
                    if (startButton.text == "停止") {
                        listener?.onRestFinish()
                        start()
                    } else {
                        listener?.onFocusFinish()
                        resume()
                    }
                }

            }
            R.id.focusStop -> {
                listener?.onRestFinish()
                start()
            }
            R.id.focusResume -> {
                listener?.onRestStart()
                resume()
            }
            R.id.restStop -> {
                listener?.onFocusCancel()
                start()
            }
        }
    }

    /**
     * Only stores the flag; the label changes at the next start() or resume().
     */
    fun setCountDown(countdown:Boolean) {
        countDown = countdown
    }

    /**
     * Null until setOnFocusActionListener runs; taps before then change only the layout.
     */
    private var listener: OnFocusActionListener? = null

    override fun setOnFocusActionListener(onFocusActionListener: OnFocusActionListener) {
        listener = onFocusActionListener
    }
}
