/*
 * Inflates the cover layout into this frame, exposes the image view so the host can load a picture
 * into it, and shows or hides the row of change and delete buttons each time the frame itself is
 * tapped. Taps on those two buttons go to whatever CoverActionListener is set at that moment.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.valdavo.timelist.R

/**
 * 显示任务封面，点击时切换换封面、删除封面按钮的显示，并响应这两个按钮的点击
 */
class TaskDetailCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This init block must stay above the findViewById properties below. Kotlin runs init blocks
     * and property initializers in declaration order, so moving the inflate after them would leave
     * the lookups with nothing to find.
     */
    init {
        View.inflate(context, R.layout.tl_task_detail_cover_view, this)
    }

    /**
     * Public so the host can load the cover image into it directly.
     */
    val taskCover: SimpleDraweeView = findViewById(R.id.taskCover)
    private val coverActionLayout: View = findViewById(R.id.coverActionLayout)
    private val changeCoverBtn: TextView = findViewById(R.id.changeCoverBtn)
    private val deleteCoverBtn: TextView = findViewById(R.id.deleteCoverBtn)

    /**
     * Read on every click, so it can be set or replaced at any time after construction. While it
     * is null, both buttons do nothing.
     */
    var onTaskDetailCoverChangeClickListener : CoverActionListener? = null
    init {
        changeCoverBtn.setOnClickListener {
            onTaskDetailCoverChangeClickListener?.onChangeClick()
        }
        deleteCoverBtn.setOnClickListener {
            onTaskDetailCoverChangeClickListener?.onDeleteClick()
        }
        // A tap anywhere on the frame flips the action row. VISIBLE becomes GONE, and any other
        // state (GONE or INVISIBLE) becomes VISIBLE.
        this.setOnClickListener {
            if (coverActionLayout.visibility == View.VISIBLE) {
                coverActionLayout.visibility = View.GONE
            } else {
                coverActionLayout.visibility = View.VISIBLE
            }
        }

    }

    interface CoverActionListener {
        fun onChangeClick()
        fun onDeleteClick()
    }
}
