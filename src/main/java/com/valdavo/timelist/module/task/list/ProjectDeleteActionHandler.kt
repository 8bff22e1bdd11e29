/*
 * Answers the project action dialog's delete confirmation by passing the held project, which may
 * be null, to TaskListFragment.deleteProject.
 */
package com.valdavo.timelist.module.task.list

import com.valdavo.timelist.db.entry.Project
import dialog.ProjectActionDialog

class ProjectDeleteActionHandler(
        private val fragment: TaskListFragment,
        val project: Project?
) : ProjectActionDialog.OnDelete {
    override fun onConfirm() {
        TaskListFragment.deleteProject(fragment, project)
    }
}
