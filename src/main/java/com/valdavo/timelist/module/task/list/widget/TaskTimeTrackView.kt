package com.valdavo.timelist.module.task.list.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A task's tracked time and focus count side by side, as the task detail's binding adapters set
 * them (already formatted).
 */
class TaskTimeTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val trackTimeText = TextView(context)
    private val focusTimesText = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(trackTimeText)
        addView(focusTimesText)
    }

    fun setTrackTime(duration: String?) {
        trackTimeText.text = duration ?: ""
    }

    fun setFocusTimes(times: String) {
        focusTimesText.text = times
    }
}
