/*
 * A bottom toolbar for adding a task whose clickable groups forward taps to optional per-action
 * listeners. Its icons are tinted to show whether the task already has a date, description,
 * sub-tasks or tags. The constructor inflates the layout, looks up each button group and its icon,
 * and wires each group's click to a private handler that calls the matching listener if one is
 * set. Host code assigns the listener fields and calls the set methods when task state changes.
 * Each setter picks either the primary color or one fixed hex color.
 */
package com.valdavo.timelist.module.task.add.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valdavo.timelist.R
import com.valdavo.timelist.theme.TLImageView
import listener.OnTaskAddBtnClickListener
import listener.OnTaskAddDateClickListener
import listener.OnTaskAddDescClickListener
import listener.OnTaskAddPriorityListener
import listener.OnTaskAddProjectClickListener
import listener.OnTaskAddSubTaskClickListener
import listener.OnTaskAddTagClickListener

class TaskAddBottomActionLayout : FrameLayout {

    private val dateBtn: ViewGroup
    private val descBtn: ViewGroup
    private val tagBtn: ViewGroup
    private val subTaskBtn: ViewGroup
    private val taskAddBtn: TLImageView
    private val dateBtnIc: TLImageView
    private val descBtnIc: TLImageView
    private val tagBtnIc: TLImageView
    private val subTaskBtnIc: TLImageView

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {
    }

    /**
     * Both shorter constructors chain here, so inflation and wiring happen exactly once whichever
     * one is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Must run before the lookups below, which only find views inside the inflated layout.
        View.inflate(context, R.layout.tl_task_add_bottom_action_view, this)
        dateBtn = findViewById(R.id.dateBtn)
        descBtn = findViewById(R.id.descBtn)
        tagBtn = findViewById(R.id.tagBtn)
        subTaskBtn = findViewById(R.id.subTaskBtn)
        taskAddBtn = findViewById(R.id.taskAddBtn)
        dateBtnIc = findViewById(R.id.dateBtnIc)
        descBtnIc = findViewById(R.id.descBtnIc)
        tagBtnIc = findViewById(R.id.tagBtnIc)
        subTaskBtnIc = findViewById(R.id.subTaskBtnIc)
        // The handlers read the listener fields at click time, so listeners may be assigned any
        // time after construction.
        dateBtn.setOnClickListener(this::onDateBtnClick)
        descBtn.setOnClickListener(this::onDescBtnClick)
        subTaskBtn.setOnClickListener(this::onSubTaskBtnClick)
        tagBtn.setOnClickListener(this::onTagBtnClick)
        taskAddBtn.setOnClickListener(this::onTaskAddBtnClick)
    }

    /**
     * Each field may stay null, in which case a tap on that button does nothing.
     */
    var mOnTaskAddDateClickListener: OnTaskAddDateClickListener? = null
    var mOnTaskAddDescClickListener: OnTaskAddDescClickListener? = null
    var mOnTaskAddSubTaskClickListener: OnTaskAddSubTaskClickListener? = null
    var mOnTaskAddTagClickListener: OnTaskAddTagClickListener? = null
    var mOnTaskAddProjectClickListener: OnTaskAddProjectClickListener? = null
    var mOnTaskAddPriorityListener: OnTaskAddPriorityListener? = null
    var mOnTaskAddBtnClickListener: OnTaskAddBtnClickListener? = null

    /**
     * The clicked view is ignored; the handlers differ only in which listener they call.
     */
    private fun onDateBtnClick(view: View) {
        mOnTaskAddDateClickListener?.onDateClick()
    }

    private fun onDescBtnClick(view: View) {
        mOnTaskAddDescClickListener?.onDescClick()
    }

    private fun onSubTaskBtnClick(view: View) {
        mOnTaskAddSubTaskClickListener?.onSubTaskClick()
    }

    private fun onTagBtnClick(view: View) {
        mOnTaskAddTagClickListener?.onTagClick()
    }

    private fun onTaskAddBtnClick(view: View) {
        mOnTaskAddBtnClickListener?.onAddBtnClick()
    }

    /**
     * Only the count affects the tint. For example, setTagCount(3, ...) gives the primary color,
     * while 0 or any negative count gives the fixed color.
     */
    fun setTagCount(items: Int, tags: String?) {
        if (items > 0) {
            // The primary color is resolved from resources through this view's context on every
            // call.
            tagBtnIc.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            // The same hex string is parsed on each call and is shared by every icon's inactive
            // state.
            tagBtnIc.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#9AA3B4"))
        }
    }

    /**
     * True tints the date icon with the primary color, and false reverts it to the fixed color.
     */
    fun setHasDate(hasDate: Boolean) {
        if (hasDate) {
            dateBtnIc.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            dateBtnIc.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#9AA3B4"))
        }
    }

    /**
     * The same two-state tint as the date icon, driven by whether a description exists.
     */
    fun setHasDesc(hasDesc: Boolean) {
        if (hasDesc) {
            descBtnIc.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            descBtnIc.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#9AA3B4"))
        }
    }

    /**
     * The same two-state tint, applied to the sub-task icon.
     */
    fun setHasSubTask(hasSubTask: Boolean) {
        if (hasSubTask) {
            subTaskBtnIc.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            subTaskBtnIc.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#9AA3B4"))
        }
    }

}
