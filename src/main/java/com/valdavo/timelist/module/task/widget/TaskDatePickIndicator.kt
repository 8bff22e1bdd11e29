/*
 * A pager-style header that inflates its own layout into itself. It wires its left and right arrow
 * buttons to callbacks the caller supplies, and shows a position such as 3/10.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdavo.timelist.R

class TaskDatePickIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val dateLeftBtn: ImageView
    private val dateRightBtn: ImageView
    private val datePickText: TextView

    init {
        inflate(context, R.layout.tl_task_date_pick_indicator, this)

        dateLeftBtn = findViewById(R.id.dateLeftBtn)
        dateRightBtn = findViewById(R.id.dateRightBtn)
        datePickText = findViewById(R.id.datePickText)

        // The listeners read the callback properties at click time. Callbacks assigned after
        // construction therefore still take effect, and a tap before any is set does nothing.
        dateLeftBtn.setOnClickListener { onDateLeftClicked(it) }
        dateRightBtn.setOnClickListener { onDateRightClicked(it) }
    }

    var dateLeftClick: (() -> Unit)? = null

    var dateRightClick: (() -> Unit)? = null

    private fun onDateLeftClicked(view: View) {
        dateLeftClick?.invoke()
    }

    private fun onDateRightClicked(view: View) {
        dateRightClick?.invoke()
    }

    /**
     * There is no range check: setCountText(3, 10) shows "3/10", and setCountText(0, 0) shows
     * "0/0".
     */
    fun setCountText(value: Int, total: Int) {
        datePickText.text = "$value/${total}"
    }
}
