/*
 * Holds one task's text and a mutable selection flag, which toString reports.
 */
package app.util

class TaskItem(val text: String) {
    var selected = false
    override fun toString(): String {
        return "TaskItem(text='$text', isSelected=$selected)"
    }
}
