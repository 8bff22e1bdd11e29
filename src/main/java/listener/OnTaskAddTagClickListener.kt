package listener

/**
 * A click on the tag button of the add-task dialog's bottom bar.
 */
interface OnTaskAddTagClickListener {
    fun onTagClick()
}
