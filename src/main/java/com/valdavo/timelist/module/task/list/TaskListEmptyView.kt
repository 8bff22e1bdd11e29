/*
 * Placeholder for an empty task list that only inflates its own layout into itself and has no
 * behaviour of its own.
 */
package com.valdavo.timelist.module.task.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valdavo.timelist.R

class TaskListEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.tl_task_list_empty_view, this)
    }
}
