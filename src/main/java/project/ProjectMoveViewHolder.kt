/*
 * Recycler row for picking a project to move. It shows a checkbox that reflects the item's
 * selected flag next to its emoji name, and forwards taps on the whole row to an optional
 * listener.
 */
package project

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import widget.recycler.BaseViewHolder

class ProjectMoveViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<Project>(
        LayoutInflater.from(context)
            .inflate(R.layout.tl_project_move_item_view_holder, parent, false)
    ) {

    private val checkBox: CheckBox = itemView.findViewById(R.id.projectCheckBox)
    private val nameView: TextView = itemView.findViewById(R.id.projectName)

    var listener: OnProjectSelectListener? = null

    init {
        itemView.setOnClickListener {
            // The listener is read at click time, so it may be set after construction; a null item
            // is passed on as is.
            listener?.onProjectSelected(getItem())
        }
    }


    override fun onBindItem(position: Int) {
        checkBox.isChecked = getItem()?.isSelected == true
        nameView.text = getItem()?.nameWithEmoji
    }


}
