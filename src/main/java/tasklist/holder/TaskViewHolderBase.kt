/*
 * Base for task row holders; task is null unless a subclass overrides it.
 */
package tasklist.holder

import android.view.View
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.BaseItemViewHolder

abstract class TaskViewHolderBase(root: View) : BaseItemViewHolder<Task>(root) {
    open val task: Task?
        get() = null
}
