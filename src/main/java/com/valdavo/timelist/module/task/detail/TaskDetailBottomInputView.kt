/*
 * Bottom bar for task detail input, with a sub-task button and a save button. Only the save button
 * is wired: its click calls onSave on whichever listener is set at that moment, and does nothing
 * when none is set.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valdavo.timelist.R

class TaskDetailBottomInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var subTaskButton: View
    private var saveButton: View

    private var onSaveListener: OnTaskDetailBottomSaveListener? = null

    /**
     * Pass-through to the private field; assign it to receive save clicks.
     */
    var onTaskDetailBottomSaveListener: OnTaskDetailBottomSaveListener?
        get() = onSaveListener
        set(value) {
            onSaveListener = value
        }

    init {
        View.inflate(context, R.layout.tl_task_detail_bottom_input_view, this)
        subTaskButton = findViewById(R.id.subTaskBtn)
        saveButton = findViewById(R.id.saveBtn)

        saveButton.setOnClickListener {
            onSaveListener?.onSave()
        }
    }


    interface OnTaskDetailBottomSaveListener {
        fun onSave()
    }
}
