package listener

/** A tap on a sub task row (or its drag handle). */
interface OnSubTaskItemClickListener {
    fun onItemClick()
}
