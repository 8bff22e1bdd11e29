/*
 * Inflates the tracking button layout into itself. It holds no state and has no methods, so any
 * behaviour comes from the layout or the caller.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valdavo.timelist.R

/**
 * 任务时间追踪按钮
 */
class TaskDetailTrackBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.tl_task_detail_track_btn, this)
    }


}
