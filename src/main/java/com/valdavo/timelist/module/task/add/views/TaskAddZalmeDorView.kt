/*
 * A composite view for entering a task with a title, a description and a count-down date. It
 * inflates its layout into itself and wires a recommend button to an optional listener.
 * setCountDownDate writes a date string into the date label.
 */
package com.valdavo.timelist.module.task.add.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valdavo.timelist.R
import kotlin.jvm.JvmOverloads

class TaskAddZalmeDorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val taskTitleEdit: EditText
    val taskDescEdit: EditText

    val dateLayout: View
    val dateText: TextView
    val recommendBtn: View

    /**
     * While this is null, taps on the recommend button do nothing.
     */
    var onAddZalmeDorRecommendListener: OnAddZalmeDorRecommendListener? = null

    /**
     * The layout must be inflated before the lookups, because each id is searched for among the
     * children it adds.
     */
    init {
        inflate(context, R.layout.tl_task_add_count_down_day_view, this)
        taskTitleEdit = findViewById(R.id.taskTitleEdit)
        taskDescEdit = findViewById(R.id.taskDescEdit)
        dateLayout = findViewById(R.id.dateLayout)
        dateText = findViewById(R.id.dateText)
        recommendBtn = findViewById(R.id.recommendBtn)
        recommendBtn.setOnClickListener { handleRecommendClick(it) }
    }

    private fun handleRecommendClick(view: View) {
        this.onAddZalmeDorRecommendListener?.onRecommend()
    }

    /**
     * The string is shown exactly as given, and the text colour is reset to textWhite on every
     * call.
     */
    fun setCountDownDate(date: String) {
        dateText.text = date
        dateText.setTextColor(ContextCompat.getColor(context, R.color.textWhite))
    }

    interface OnAddZalmeDorRecommendListener {
        fun onRecommend()
    }
}
