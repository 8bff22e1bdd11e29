/*
 * Bottom action bar of the task detail screen, with clicks split across three listener slots.
 * Detail, sub-task and priority taps go to OnTaskDetailBottomListener, the track button goes to
 * the track listener, and the focus button goes to the focus listener. Each handler reads its slot
 * when clicked, so listeners can be set or replaced at any time, and an empty slot drops the tap.
 * startFocus, stopFocus and setProgress forward focus state from the caller to the focus button.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valdavo.timelist.R

class TaskDetailBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var detailButton: View
    private var subTaskButton: View
    private var priorityButton: View
    private var trackButton: TaskDetailTrackBtn
    private var focusButton: TaskDetailFocusBtn

    private var bottomListener: OnTaskDetailBottomListener? = null
    private var focusListener: OnTaskDetailBottomFocusListener? = null
    private var trackListener: OnTaskDetailBottomTrackListener? = null

    var taskDetailBottomListener: OnTaskDetailBottomListener?
        get() = bottomListener
        set(value) {
            bottomListener = value
        }

    var taskDetailBottomFocusListener: OnTaskDetailBottomFocusListener?
        get() = focusListener
        set(value) {
            focusListener = value
        }

    var taskDetailBottomTrackListener: OnTaskDetailBottomTrackListener?
        get() = trackListener
        set(value) {
            trackListener = value
        }

    init {
        View.inflate(context, R.layout.tl_task_new_detail_bottom_view, this)
        detailButton = findViewById(R.id.detailBtn)
        subTaskButton = findViewById(R.id.subTaskBtn)
        priorityButton = findViewById(R.id.priorityBtn)
        // findViewById takes its type from the field, so the views under these ids must be of
        // these classes or the assignment throws a ClassCastException.
        trackButton = findViewById(R.id.trackBtn)
        focusButton = findViewById(R.id.focusBtn)

        detailButton.setOnClickListener {
            bottomListener?.onDetailClick()
        }
        subTaskButton.setOnClickListener {
            bottomListener?.onSubTaskClick()
        }
        priorityButton.setOnClickListener {
            bottomListener?.onPriorityClick()
        }
        trackButton.setOnClickListener {
            trackListener?.onTrackClick()
        }
        focusButton.setOnClickListener {
            focusListener?.onFocusClick()
        }
    }

    /**
     * Only changes how the focus button looks; no listener is called.
     */
    fun startFocus() {
        focusButton.showFocusingState()
    }

    fun stopFocus() {
        focusButton.showStartState()
    }

    /**
     * The value is passed to the focus button unchanged.
     */
    fun setProgress(progress: Int) {
        focusButton.setProgress(progress)
    }

    interface OnTaskDetailBottomListener {
        fun onPriorityClick()
        fun onCompleteClick()
        fun onSubTaskClick()
        fun onDeleteClick()
        fun onDetailClick()
    }

    interface OnTaskDetailBottomFocusListener {
        fun onFocusClick()
    }

    interface OnTaskDetailBottomTrackListener {
        fun onTrackClick()
    }
}
