/*
 * Forwards each task-add callback to one action on the wrapped TaskAddDialog. onPriorityClick does
 * nothing, so priority clicks have no effect through this bridge.
 */
package taskadd

import com.valdavo.timelist.module.task.add.TaskAddDialog

class TaskAddDialogBridge(val dialog: TaskAddDialog) : TaskAddCallbacks {

    /**
     * saveTask only refreshes the date state; the dialog is submitted through onAddBtnClick.
     */
    override fun saveTask() {
        dialog.refreshDateState()
    }

    override fun onDescClick() {
        dialog.refreshDescState()
    }

    override fun onTagClick() {
        dialog.showTagAddDialog()
    }


    override fun onAddBtnClick() {
        dialog.submit()
    }

    override fun onDateClick() {
        dialog.showDatePickDialog()
    }

    // Priority clicks are not handled by the dialog.
    override fun onPriorityClick() {
    }

    override fun onProjectClick() {
        dialog.showProjectSelectDialog()
    }



    override fun onSubTaskClick() {
        dialog.refreshSubTaskState()
    }
}
