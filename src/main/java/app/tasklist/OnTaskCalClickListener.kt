package app.tasklist

/** The task add panel's date button was tapped. */
interface OnTaskCalClickListener {
    fun onTaskCalClick()
}
