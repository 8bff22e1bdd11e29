/*
 * Answers the project action dialog's add confirmation by opening the project add dialog for the
 * held project, with ProjectSelectedCallback making the result the list's selected project.
 */
package com.valdavo.timelist.module.task.list

import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.ProjectAddDialog
import dialog.ProjectActionDialog

class ProjectAddConfirmHandler(
        private val fragment: TaskListFragment,
        val project: Project
) : ProjectActionDialog.OnAddConfirm {
    override fun onConfirm() {
        ProjectAddDialog.show(fragment.childFragmentManager, project,
                ProjectSelectedCallback(fragment))
    }
}
