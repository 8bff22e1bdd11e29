package listener

/** Told when a task of the list changed elsewhere, so the list reloads. */
interface TaskChangeListener {
    fun onTaskChanged()
}
