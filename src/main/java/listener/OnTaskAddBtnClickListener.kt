package listener

/**
 * A click on the add (save) button of the add-task dialog's bottom bar.
 */
interface OnTaskAddBtnClickListener {
    fun onAddBtnClick()
}
