package settings

import prefs.TaskDetailPrefs

/**
 * The older task list's detail option; it is the task list's show-detail preference.
 */
object SwipeSettings {
    var enabled: Boolean
        get() = TaskDetailPrefs.getShowDetail()
        set(value) = TaskDetailPrefs.setShowDetail(value)
}
