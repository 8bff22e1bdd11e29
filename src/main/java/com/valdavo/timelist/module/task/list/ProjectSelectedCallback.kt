/*
 * Function object that takes a project, possibly null, and makes it the selected project through
 * the fragment view model's chooseProject.
 */
package com.valdavo.timelist.module.task.list

import com.valdavo.timelist.db.entry.Project

class ProjectSelectedCallback(private val fragment: TaskListFragment) : (Project?) -> Unit {
    override fun invoke(project: Project?) {
        selectProject(project)
    }

    private fun selectProject(project: Project?) {
        TaskListFragment.viewModelOf(fragment).chooseProject(project)
    }
}
