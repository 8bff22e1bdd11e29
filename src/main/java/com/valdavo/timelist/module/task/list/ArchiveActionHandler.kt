/*
 * Handles the task list menu's archive action by opening the archive screen for the project
 * currently selected in the fragment's view model.
 */
package com.valdavo.timelist.module.task.list

import com.valdavo.timelist.module.task.archive.TaskArchiveActivity

class ArchiveActionHandler(private val menu: TaskListMenu,
                           private val fragment: TaskListFragment) : TaskListMenu.ArchiveListener {
    override fun onAction() {
        TaskArchiveActivity.start(menu.context, TaskListFragment.viewModelOf(fragment)
                .selectedProject.get())
    }
}
