package app.tasklist

/** The task add panel's save button was tapped. */
interface OnTaskSaveClickListener {
    fun onTaskSave()
}
