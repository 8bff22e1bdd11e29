package listener

/**
 * A click on the priority button of the add-task dialog's bottom bar.
 */
interface OnTaskAddPriorityListener {
    fun onPriorityClick()
}
