package listener

/** Enter on a sub task row: add a new sub task below. */
interface OnSubTaskItemAddClickListener {
    fun onAddClick()
}
