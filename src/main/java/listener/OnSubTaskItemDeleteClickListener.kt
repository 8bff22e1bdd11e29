package listener

import com.valdavo.timelist.db.entry.SubTask

/** The delete action of a sub task row. */
interface OnSubTaskItemDeleteClickListener {
    fun onDeleteClick(subTask: SubTask?)
}
