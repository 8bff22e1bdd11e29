/*
 * Builds an action bar from an inflated layout with a calendar button, an add button and an hour
 * area, and passes each click on to an optional listener set by the owning screen. Styled
 * attributes set in XML choose the add label and whether the calendar area shows. The owner then
 * pushes display values in through setDate and setHour.
 */
package com.valdavo.timelist.module.track.add

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valdavo.timelist.R
import app.util.formatDayOfMonth
import java.util.Date

/** 添加时间记录的操作按钮布局 */
class TrackTimeAddActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dayText: TextView
    private val calBtn: ImageView
    private val addBtn: TextView
    private val calLayout: View
    private val hourLayout: View
    private val hourText: TextView

    /**
     * Reads the listener at click time, so a listener assigned after construction still fires;
     * while it is null the click does nothing.
     */
    private fun onCalBtnClicked(view: View) {
        this.onCalBtnClickListener?.onClick()
    }

    private fun onAddBtnClicked(view: View) {
        this.onAddBtnClickListener?.onClick()
    }

    private fun onHourBtnClicked(view: View) {
        this.onHourBtnClickListener?.onClick()
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TrackTimeAddActionView)
        // 样式属性：0 为添加按钮文字，1 为是否显示日历区域
        val text = array.getString(0)
        // Defaults to true, so the calendar area stays visible unless the attribute is set to
        // false.
        val isStatistics = array.getBoolean(1, true)
        array.recycle()
        inflate(context, R.layout.tl_track_time_add_action_view, this)

        // These lookups must come after inflate, because the child views exist only once the
        // layout is attached to this frame.
        this.dayText = findViewById(R.id.dayText)
        this.calBtn = findViewById(R.id.calBtn)
        this.addBtn = findViewById(R.id.addBtn)
        this.calLayout = findViewById(R.id.calLayout)
        this.hourText = findViewById(R.id.hourText)
        this.hourLayout = findViewById(R.id.hourLayout)

        // A null or empty label keeps the text defined in the layout.
        if (!text.isNullOrEmpty()) {
            addBtn.text = text
        }
        if (isStatistics) {
            calLayout.visibility = View.VISIBLE
        } else {
            calLayout.visibility = View.GONE
        }
        calBtn.setOnClickListener {
            onCalBtnClicked(it)
        }
        addBtn.setOnClickListener {
            onAddBtnClicked(it)
        }
        hourLayout.setOnClickListener {
            onHourBtnClicked(it)
        }
    }

    fun setDate(date: Date) {
        val dateString = date.formatDayOfMonth()
        // Also tints the calendar icon with a fixed color; nothing in this class resets that tint,
        // so it stays after the first date is set.
        calBtn.imageTintList = ColorStateList.valueOf(Color.parseColor("#f57f68"))
        dayText.text = dateString
    }

    fun setHour(hour: String) {
        this.hourText.text = hour
    }

    var onCalBtnClickListener: OnCalBtnClickListener? = null
    var onAddBtnClickListener: OnAddBtnClickListener? = null
    var onHourBtnClickListener: OnHourBtnClickListener? = null
    var onDurationBtnClickListener: OnDurationBtnClickListener? = null

    interface OnCalBtnClickListener {
        fun onClick()
    }

    interface OnAddBtnClickListener {
        fun onClick()
    }

    interface OnHourBtnClickListener {
        fun onClick()
    }

    interface OnDurationBtnClickListener {
        fun onClick()
    }

}
