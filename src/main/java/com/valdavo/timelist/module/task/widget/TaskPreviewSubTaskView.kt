/*
 * Shows up to five sub-tasks of a task as a vertical stack of rows, each a checkbox beside a
 * title. Text size and checkbox tint come from XML attributes once, at construction. Text colors
 * come from the theme manager at construction and again in reloadTheme. Both are read only when a
 * row is built, so rows already added keep the values they were made with. setItems rebuilds the
 * whole stack from a list, and each row's checkbox reports toggles through
 * onSubTaskListItemCheckedListener along with the SubTask it was built from.
 */
package com.valdavo.timelist.module.task.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import theming.ThemeAware

import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.theme.ThemeManager

/**
 * Task列表的子任务简易内容查看.
 */
class TaskPreviewSubTaskView @JvmOverloads constructor (
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeAware {
    private var textSize = 15f
    private var textPrimaryColor = -0x1
    private var textSecondaryColor = -0x1
    private var checkBoxTint = ColorStateList.valueOf(-0x1)

    /**
     * The cap applies only in setItems; addSubTaskItem itself appends rows without any limit.
     */
    private val maxItems = 5

    /**
     * Read when a checkbox is toggled, not when its row is built, so it can be set or replaced
     * after rows exist; while it is null, toggles go unreported.
     */
    var onSubTaskListItemCheckedListener: SubTaskCheckedListener? = null
    init {
        orientation = VERTICAL
        textPrimaryColor = ThemeManager.getInstance(context).resolveColor(R.attr.tl_text_primary, textPrimaryColor)
        textSecondaryColor = ThemeManager.getInstance(context).resolveColor(R.attr.tl_textSecondColor, textSecondaryColor)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TaskPreviewSubTaskView)
            // getDimension returns pixels, so the sp default is converted to pixels and the result
            // converted back to sp for TextView.textSize; with no attribute set, 15 becomes 15 ×
            // scaledDensity px and then 15 again.
            textSize = a.getDimension(0, textSize * resources.displayMetrics.scaledDensity) / resources.displayMetrics.scaledDensity
            if (a.hasValue(2)) {
                checkBoxTint = a.getColorStateList(2) ?: checkBoxTint
            }
            a.recycle()
        }
        // Gives the layout editor three sample rows to render.
        if (isInEditMode) {
            addSubTaskItem(SubTask(title = "sub task 1"))
            addSubTaskItem(SubTask(title = "sub task 2"))
            addSubTaskItem(SubTask(title = "sub task 3"))
        }
    }

    private fun createCheckBox(data: SubTask) : CheckBox = CheckBox(context).apply {
        // The checked state is set before the listener is attached, so building a row never
        // reports a toggle.
        isChecked = data.isDone()
        buttonTintList = checkBoxTint
        setOnCheckedChangeListener { buttonView, isChecked ->
            onSubTaskListItemCheckedListener?.onItemChecked(buttonView, data, isChecked)
        }
    }

    private fun createTitleView(data: SubTask) : TextView = TextView(context).apply {
        setTextColor(textPrimaryColor)
        textSize = this@TaskPreviewSubTaskView.textSize
        text = data.title
    }

    override fun reloadTheme() {
        textPrimaryColor = ThemeManager.getInstance(context).resolveColor(R.attr.tl_text_primary, textPrimaryColor)
        textSecondaryColor = ThemeManager.getInstance(context).resolveColor(R.attr.tl_textSecondColor, textSecondaryColor)
    }

    fun addSubTaskItem(data: SubTask) {
        val item = LinearLayout(context)
        // Stores the SubTask on the row view under this tag id, so code holding only the row can
        // recover its data.
        item.setTag(R.id.sub_task_item_data, data)
        val checkBox = createCheckBox(data)
        val checkBoxParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        checkBoxParams.gravity = Gravity.CENTER
        item.addView(checkBox, checkBoxParams)
        val titleView = createTitleView(data)
        val titleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Weight 1 lets the title take whatever width the checkbox leaves.
        titleLayoutParams.weight = 1f
        titleLayoutParams.gravity = Gravity.CENTER
        item.addView(titleView, titleLayoutParams)
        addView(item)
    }

    /**
     * 主动刷新.
     */
    fun setItems(list: List<SubTask>?) {
        if (list == null) {
            removeAllViews()
            return
        }
        removeAllViews()
        // For example, eight sub-tasks show only the first five, and three show all three; an
        // empty list just leaves the view cleared.
        val showItemCount = if (list.size < maxItems) list.size else maxItems
        for(i in 0 until showItemCount) {
            addSubTaskItem(list[i])
        }
    }

    interface SubTaskCheckedListener {
        fun onItemChecked(checkView: View, data: SubTask?, isChecked: Boolean)
    }
}
