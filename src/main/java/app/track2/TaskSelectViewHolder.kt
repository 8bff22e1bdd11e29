/*
 * Inflates a row with a title and a checkbox for one task. Binding copies the task's title and
 * isSelected flag into the views. A tap anywhere on the row hands the currently bound task to
 * listener.
 */
package app.track2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Task
import widget.recycler.BaseViewHolder

/**
 * ----------------------------------------
 * 用于选择的任务
 * ----------------------------------------
 */

class TaskSelectViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<Task>(
    LayoutInflater.from(context).inflate(R.layout.tl_task_select_list_item, parent, false)
) {

    var listener: TaskListener? = null
    private val titleView = itemView.findViewById<TextView>(R.id.taskTitle)
    private val checkBox = itemView.findViewById<CheckBox>(R.id.taskCheckBox)

    init {
        // Registered once per holder; getItem runs at tap time, so a recycled holder reports its
        // newly bound task.
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    override fun onBindItem(position: Int) {
        // A null item shows an unchecked box and an empty title.
        checkBox.isChecked = getItem()?.isSelected ?: false
        titleView.text = getItem()?.title
    }

    private fun onItemClick(
        holder: TaskSelectViewHolder,
        view: View
    ) {
        // With no listener set, the tap is ignored; the task passed may be null.
        holder.listener?.onTaskSelected(getItem())
    }
}
