/*
 * Implements the task list menu's empty listener with an action that does nothing.
 */
package com.valdavo.timelist.module.task.list

class EmptyActionHandler : TaskListMenu.EmptyListener {
    override fun onAction() {
    }
}
