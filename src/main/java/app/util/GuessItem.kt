package app.util

/**
 * One chip of the add-task dialog's date guesses ("今天", "明天", ...): its label, whether it is the
 * checked one, and the reminder time it brings (-1: none).
 */
class GuessItem(val text: String) {
    var checked: Boolean? = null
    var timeInMillis: Long = -1L
}
