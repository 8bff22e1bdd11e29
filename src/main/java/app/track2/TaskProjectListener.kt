/*
 * Receives a chosen task together with the project it was picked under; either may be null.
 */
package app.track2

import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task

/**
 * ----------------------------------------
 * 选择了任务及项目
 * ----------------------------------------
 */

interface TaskProjectListener {

    fun onTaskAndProjectSelected(task: Task?, project: Project?)
}
