package picker

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.valdavo.timelist.db.entry.Task

/**
 * Picks a task priority (Task.priorityIntItems, shown by their intro texts) from a single-choice
 * list; the chosen value goes to onPicked and the list closes.
 */
object PriorityPicker {

    fun show(context: Context?, priority: Int, onPicked: (Int) -> Unit) {
        context ?: return
        val items = Task.priorityIntItems
        val labels = items.map { Task.getPriorityIntroText(it) }.toTypedArray()
        AlertDialog.Builder(context)
            .setSingleChoiceItems(labels, items.indexOf(priority)) { dialog, which ->
                onPicked(items[which])
                dialog.dismiss()
            }
            .show()
    }
}
