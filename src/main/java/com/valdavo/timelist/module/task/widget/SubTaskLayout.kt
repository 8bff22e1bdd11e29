/*
 * Shows a vertical list of subtask rows, each a horizontal container holding a checkbox and an
 * edit text, with the row's SubTask stored as a tag on that container. Rows are built by
 * addSubTaskView, either without focus when the items setter loads a list, or with focus when
 * Enter is pressed on the last row. One key listener, this class, is shared by every edit text:
 * Delete on an empty field removes its row, and Enter moves to the next row or appends one. The
 * items getter rebuilds SubTask objects from the views in display order, and the optional listener
 * hears about changes, removals and append requests.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.utilities.DisplayUtils
import com.valdavo.timelist.utilities.KeyboardUtils

class SubTaskLayout : LinearLayout, View.OnKeyListener {
    private var listener: OnSubTaskChangeListener? = null
    /**
     * Held in pixels and applied with COMPLEX_UNIT_PX, so the value is not scaled a second time;
     * the constructor may replace it with styled attribute index 0.
     */
    private var textSize = DisplayUtils.spToPx(context, 14f).toFloat()
    private var hint = "添加子任务"
    private var textColor = Color.parseColor("#333333")
    private var hintTextColor = Color.parseColor("#333333")

    private var leftMargin = DisplayUtils.dpToPxDefault(15)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // These resource colors overwrite the field initializers before any row can be built.
        textColor = ContextCompat.getColor(context, R.color.textBlack)
        hintTextColor = ContextCompat.getColor(context, R.color.tl_color_d9)
        orientation = VERTICAL
        if (attrs != null) {
            // Only index 0 of the SubTaskLayout styleable is read, and the typed array is recycled
            // right after.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SubTaskLayout)
            textSize = ta.getDimension(0, textSize)
            ta.recycle()
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only the callbacks it needs.
     */
    interface OnSubTaskChangeListener {
        fun onChanged() {}
        fun onRemoved(subTask: SubTask?) {}
        fun onAddRequested() {}
    }

    fun addSubTaskView(requestFocus: Boolean = true, subTask: SubTask? = null) {
        val checkBox = CheckBox(context)
        val editText = EditText(context)

        checkBox.setButtonDrawable(R.drawable.tl_checkbox_selector)
        checkBox.isChecked = subTask?.isDone() ?: false
        checkBox.setOnCheckedChangeListener { _, _ ->
            listener?.onChanged()
        }

        // Rows loaded with requestFocus false get an edit text that cannot take focus.
        editText.isFocusable = requestFocus
        editText.isFocusableInTouchMode = requestFocus
        editText.background = null
        editText.hint = hint
        editText.setTextColor(textColor)
        editText.setHintTextColor(hintTextColor)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        editText.setText(subTask?.title)
        // Every row shares this layout as its key listener, so onKey has to locate the row from
        // the view it is given.
        editText.setOnKeyListener(this)
        editText.setOnFocusChangeListener { _, _ ->

            listener?.onChanged()
        }


        val container = LinearLayout(context)
        // The tag is null for a row added by the user; the items getter and onKey both read it
        // back.
        container.setTag(R.id.sub_task_item_data, subTask)

        val checkBoxParam = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        checkBoxParam.gravity = Gravity.CENTER
        container.addView(checkBox, checkBoxParam)

        val editTextParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Weight 1 makes the edit text fill the width left after the checkbox.
        editTextParam.weight = 1f
        editTextParam.gravity = Gravity.CENTER
        editTextParam.setMargins(leftMargin, 0, 0, 0)
        container.addView(editText, editTextParam)

        addView(container)
        // A tap moves the cursor to the end of the text and raises the keyboard.
        editText.setOnClickListener {
            editText.setSelection(editText.length())
            KeyboardUtils.showSoftInput(editText)
        }
        if (requestFocus) {
            KeyboardUtils.showSoftInput(editText)
        }
    }

    /**
     * Walks the rows from last to first; a match at index 0 is skipped because the first row has
     * no row above it, so null comes back.
     */
    private fun findPreviousEditText(childEditText: EditText): EditText? {
        for (index in childCount - 1 downTo -1 + 1) {
            val container = getChildAt(index) as ViewGroup
            if (findEditText(container) == childEditText && index != 0) {
                val prevContainer = getChildAt(index - 1) as ViewGroup
                return findEditText(prevContainer)
            }
        }
        return null
    }

    private fun findEditText(container: ViewGroup): EditText? {
        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            if (child is EditText) {
                return child
            }
        }
        return null
    }

    /**
     * Returns the edit text of the row after the focused one, or null when no edit text has focus
     * or the focused row is the last one.
     */
    private fun findNextEditText(): EditText? {
        for (index in 0 until childCount) {
            val container = getChildAt(index) as ViewGroup
            val editText = findEditText(container)
            if (editText != null && editText.hasFocus() && index + 1 < childCount) {
                val nextContainer = getChildAt(index + 1) as ViewGroup
                return findEditText(nextContainer)
            }
        }
        return null
    }

    var onSubTaskChangeListener: OnSubTaskChangeListener?
        get() = listener
        set(listener) {
            this.listener = listener
        }

    var items: ArrayList<SubTask>
        get() {
            val subTasks = ArrayList<SubTask>()

            for (index in 0 until childCount) {
                val container = getChildAt(index) as ViewGroup
                // A row without a stored SubTask gets a fresh one, so every row produces exactly
                // one item.
                val subTask = (container.getTag(R.id.sub_task_item_data) as SubTask?) ?: SubTask()
                for (index in 0 until container.childCount) {
                    val view = container.getChildAt(index)
                    when (view) {
                        is EditText -> {
                            subTask.title = view.text.toString()
                        }
                        is CheckBox -> {
                            subTask.setDone(view.isChecked)
                        }
                    }
                }
                // The inner loop's index is out of scope here, so this is the row position; for
                // example, the third row gets orderId 2.
                subTask.orderId = index
                subTasks.add(subTask)
            }
            return subTasks
        }
        set(subTasks) {
            if (subTasks.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }

            // Old rows are dropped and rebuilt without focus, so loading a list does not raise the
            // keyboard.
            this.removeAllViews()
            for (subTask in subTasks) {
                addSubTaskView(false, subTask)
            }
        }

    /**
     * Builds the whole item list just to test whether it is empty.
     */
    fun hasItems(): Boolean = !items.isEmpty()

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (v is EditText) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // The emptiness check has to happen on ACTION_DOWN because by ACTION_UP the
                    // character is already gone; for a field holding "a", the first Delete records
                    // false and only erases the letter, and the second records true and removes
                    // the row.
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        // 这一步是用于区分是否是从空的editText删除
                        if (TextUtils.isEmpty(v.text?.toString())) {
                            v.setTag(R.id.sub_task_edit_text_del, true)
                        } else {
                            v.setTag(R.id.sub_task_edit_text_del, false)
                        }
                    } else if (event?.action == KeyEvent.ACTION_UP) {
                        // The cast relies on the tag written by a preceding ACTION_DOWN on this
                        // same view.
                        if (v.getTag(R.id.sub_task_edit_text_del) as Boolean) {
                            val preEt = findPreviousEditText(v)
                            preEt?.let {
                                it.setSelection(it.text.length)
                                // 保持键盘支起
                                KeyboardUtils.showSoftInput(preEt)
                            }
                            // The SubTask is read before the row is removed so it can be handed to
                            // onRemoved.
                            val container = v.parent as ViewGroup
                            val subTask = container.getTag(R.id.sub_task_item_data) as SubTask?

                            this.removeView(v.parent as LinearLayout)
                            listener?.onRemoved(subTask)
                            // Returning true consumes the key so the edit text does no further
                            // handling.
                            return true
                        }
                    }
                }
                KeyEvent.KEYCODE_ENTER -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        // On ACTION_DOWN the focus moves to the next row if one exists; otherwise
                        // a new focused row is appended and onAddRequested fires after it exists.
                        val nextEt = findNextEditText()
                        if (nextEt != null) {
                            nextEt.setSelection(nextEt.length())
                            nextEt.requestFocus()
                        } else {
                            addSubTaskView()
                            listener?.onAddRequested()
                        }
                        return true
                    }
                }
                else -> { // 其余的不管
                }
            }
        }
        // Other keys, and events from views that are not edit texts, fall through to default
        // handling.
        return false
    }
}
