package taskselect

import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task

/** A task (and its project) was picked in TaskSelectDialog. */
interface TaskSelectListener {
    fun onTaskSelected(task: Task?, project: Project?)
}

/** A task row was tapped. */
interface OnItemClickListener {
    fun onItemClick(task: Task?)
}
