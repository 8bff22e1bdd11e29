package listener

/**
 * A click on the description button of the add-task dialog's bottom bar.
 */
interface OnTaskAddDescClickListener {
    fun onDescClick()
}
