/*
 * A row view for one sub-task, holding a checkbox, an editable title and an action icon, all tied
 * to the SubTask passed to bind(). Text edits write straight into the bound SubTask's title.
 * Checkbox changes made by the user set its done state and notify a listener. The action icon
 * switches between a close image and a drag image as the field gains or loses focus, and a tap on
 * it either deletes the row or acts as an item click. Key handling lets Delete on an empty field
 * remove the row and focus the row above. Enter moves to the next row's field, or asks for a new
 * row, through lookup functions the owner supplies.
 */
package com.valdavo.timelist.module.task.subtask

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.utilities.KeyboardUtils
import listener.OnSubTaskCheckedListener
import listener.OnSubTaskItemAddClickListener
import listener.OnSubTaskItemClickListener
import listener.OnSubTaskItemDeleteClickListener
import kotlin.jvm.JvmOverloads

class SubTaskItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnKeyListener {

    private val itemPadding = resources.getDimensionPixelSize(R.dimen.dp_5)
    private val checkBox: CheckBox
    val editText: EditText
    private val actionIcon: ImageView
    private val actionLayout: View

    private var subTask: SubTask? = null
    var onSubTaskItemDeleteClickListener: OnSubTaskItemDeleteClickListener? = null
    var onSubTaskItemAddClickListener: OnSubTaskItemAddClickListener? = null
    var onSubTaskItemClickListener: OnSubTaskItemClickListener? = null
    var onSubTaskCheckedListener: OnSubTaskCheckedListener? = null

    /**
     * Set by the owner to find a neighbouring row's field. A null result means there is no
     * neighbour, and for Enter that leads to an add request.
     */
    var findNextEditText: ((curEditText: EditText) -> EditText?)? = null
    var findAboveEditText: ((curEditText: EditText) -> EditText?)? = null

    init {
        View.inflate(context, R.layout.tl_sub_task_item_layout, this)
        setPadding(0, itemPadding, 0, itemPadding)

        checkBox = findViewById(R.id.subTaskCheckBox)
        editText = findViewById(R.id.subTaskEditText)
        actionIcon = findViewById(R.id.actionIc)
        actionLayout = findViewById(R.id.actionLayout)

        editText.setOnKeyListener(this)
        editText.setOnFocusChangeListener { v, hasFocus -> onEditFocusChanged(v, hasFocus) }
        actionLayout.setOnClickListener { onActionClick(it) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This also runs during bind's setText, after subTask is assigned, so binding
                // writes the same title back. A null Editable stores "".
                subTask?.also { it.title = s?.toString() ?: "" }
            }
        })
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }
        setOnClickListener { onItemClick(it) }
    }

    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            actionIcon.setImageResource(R.drawable.ic_baseline_close_24)
            // The tag mirrors the shown image so onActionClick can tell which mode is active.
            // Until focus first changes the tag is unset, so a tap takes the item-click branch.
            actionIcon.tag = R.drawable.ic_baseline_close_24
        } else {
            actionIcon.setImageResource(R.drawable.tl_drag_ic)
            actionIcon.tag = R.drawable.tl_drag_ic
        }
    }

    private fun onActionClick(view: View) {
        // The icon's tag holds the drawable currently shown: close icon means delete
        if (actionIcon.tag == R.drawable.ic_baseline_close_24) {
            // Clearing focus fires onEditFocusChanged, which resets the icon to drag before the
            // delete listener runs.
            editText.clearFocus()
            onSubTaskItemDeleteClickListener?.onDeleteClick(subTask)
        } else {
            KeyboardUtils.hideSoftInput(editText)
            onSubTaskItemClickListener?.onItemClick()
        }
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses count, so setting isChecked in bind neither writes back nor notifies.
        // The listener is called even when no SubTask is bound.
        if (buttonView.isPressed) {
            subTask?.also { it.setDone(isChecked) }
            onSubTaskCheckedListener?.onChecked(subTask)
        }
    }

    private fun onItemClick(view: View) {
        KeyboardUtils.hideSoftInput(editText)
        onSubTaskItemClickListener?.onItemClick()
    }

    fun bind(subTask: SubTask) {
        this.subTask = subTask
        editText.setText(subTask.title)
        checkBox.isChecked = subTask.isDone()
    }

    fun focusEdit() {
        editText.requestFocus()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (v !is EditText) {
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                // Emptiness is recorded at key-down, before this press deletes anything. Example:
                // with "a", the first Delete sees "a", stores false and removes the character. The
                // second sees an empty field, stores true, and its key-up deletes the row.
                if (v.text?.isEmpty() != false) {
                    v.setTag(R.id.sub_task_edit_text_del, true)
                } else {
                    v.setTag(R.id.sub_task_edit_text_del, false)
                }
            } else if (event?.action == KeyEvent.ACTION_UP) {
                val tag = v.getTag(R.id.sub_task_edit_text_del) as Boolean
                if (tag) {
                    // The row above gets its cursor at the end and takes focus before the delete
                    // listener runs. With no row above, only the delete happens.
                    findAboveEditText?.invoke(v)?.apply {
                        this.setSelection(this.text.length)
                        this.requestFocus()
                    }
                    onSubTaskItemDeleteClickListener?.onDeleteClick(subTask)
                    return true
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter is handled and consumed at key-down, so the field itself never receives it.
            if (event?.action == KeyEvent.ACTION_DOWN) {
                val nextEditText = findNextEditText?.invoke(v)
                if (nextEditText != null) {
                    nextEditText.setSelection(nextEditText.length())
                    nextEditText.requestFocus()
                } else {
                    onSubTaskItemAddClickListener?.onAddClick()
                }
                return true
            }
        }
        // Other keys, and the key-up of Enter, fall through to default handling.
        return false
    }
}
