/*
 * A tracking panel that inflates its layout, then offers setters for two duration labels and click
 * hooks for the manual and timer buttons. Text is shown exactly as passed in. Each hook replaces
 * the button's previous listener.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdavo.timelist.R

/**
 * 任务详情页面里的 任务追踪 面板
 *
 */
class TaskDetailTrackItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Must run before the findViewById properties below, since Kotlin initializes in declaration
     * order.
     */
    init {
        View.inflate(context, R.layout.tl_task_detail_track_item_view, this)
    }

    private val trackManualBtn = findViewById<View>(R.id.trackManualBtn)
    private val trackTimerBtn = findViewById<View>(R.id.trackTimerBtn)

    private val durationText = findViewById<TextView>(R.id.durationText)
    private val lastDurationText = findViewById<TextView>(R.id.lastDurationText)

    fun setDurationText(text: String) {
        durationText.text = text
    }

    fun setLastDurationText(text: String) {
        lastDurationText.text = text
    }

    fun setTrackManualBtnOnClickListener(listener: OnClickListener){
        trackManualBtn.setOnClickListener(listener)
    }

    fun setTrackTimerBtnOnClickListener(listener: OnClickListener){
        trackTimerBtn.setOnClickListener(listener)
    }

}
