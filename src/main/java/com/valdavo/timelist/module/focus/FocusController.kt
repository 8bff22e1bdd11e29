/*
 * Contract for a focus timer driven by start, pause, resume and stop, which reports focus, rest
 * and cancel events to a listener.
 */
package com.valdavo.timelist.module.focus

interface FocusController {

    interface OnFocusActionListener {
        fun onFocusStart()
        fun onFocusFinish()
        fun onRestStart()
        fun onRestFinish()
        fun onFocusCancel()
    }

    fun setOnFocusActionListener(listener: OnFocusActionListener)

    fun start()
    fun pause()
    fun resume()
    fun stop()
}
