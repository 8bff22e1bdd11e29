package listener

/**
 * A click on the sub-task button of the add-task dialog's bottom bar.
 */
interface OnTaskAddSubTaskClickListener {
    fun onSubTaskClick()
}
