package listener

/**
 * A click on the project button of the add-task dialog's bottom bar.
 */
interface OnTaskAddProjectClickListener {
    fun onProjectClick()
}
