/*
 * Inflates its layout into itself and adds no behaviour of its own; all content and arrangement
 * come from that layout file.
 */
package com.valdavo.timelist.module.task.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valdavo.timelist.R

class TaskCoverUniverseLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.tl_task_cover_universe_layout, this)
    }

}
