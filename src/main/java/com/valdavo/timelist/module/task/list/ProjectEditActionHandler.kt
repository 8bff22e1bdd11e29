/*
 * Answers the project action dialog's edit confirmation by passing the held project, which may be
 * null, to TaskListFragment.editProject.
 */
package com.valdavo.timelist.module.task.list

import com.valdavo.timelist.db.entry.Project
import dialog.ProjectActionDialog

class ProjectEditActionHandler(private val fragment: TaskListFragment,
                               val project: Project?) : ProjectActionDialog.OnEdit {
    override fun onConfirm() {
        TaskListFragment.editProject(fragment, project)
    }
}
