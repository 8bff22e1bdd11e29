/*
 * A button row with two states, set by the caller. The idle state shows the icon and the "开始专注"
 * label and hides the small countdown view. The focusing state hides the icon, changes the label
 * and shows the countdown. Both methods set the same three views, so whichever was called last
 * decides what is shown.
 */
package com.valdavo.timelist.module.task.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.module.focus.FocusCountDownTinyView

/**
 * 任务专注按钮
 */
class TaskDetailFocusBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must run before the findViewById properties below, because Kotlin initializes in declaration
     * order.
     */
    init {
        View.inflate(context, R.layout.tl_task_detail_focus_btn,this)
    }

    private val focusIcon: ImageView = findViewById(R.id.focusIc)
    private val focusText: TextView = findViewById(R.id.focusTextBtn)
    private val countDownView: FocusCountDownTinyView = findViewById(R.id.focusCountDownTinyView)


    fun showStartState() {
        focusIcon.visibility = View.VISIBLE
        focusText.text = "开始专注"
        countDownView.visibility = View.GONE
        countDownView.hide()
    }

    fun showFocusingState() {
        focusIcon.visibility = View.GONE
        focusText.text = "专注中"
        countDownView.visibility = View.VISIBLE
        countDownView.show()
    }

    /**
     * Passed unchanged to the countdown view, even while that view is hidden.
     */
    fun setProgress(progress:Int) {
        countDownView.setProgress(progress)
    }

}
