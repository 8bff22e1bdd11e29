package listener

/**
 * A click on the date button of the add-task dialog's bottom bar.
 */
interface OnTaskAddDateClickListener {
    fun onDateClick()
}
