/*
 * Keeps a single Boolean flag for showing done tasks in its own private SharedPreferences file via
 * AppContext; apply writes in the background, and reads default to false when nothing is stored.
 */
package prefs

import android.content.Context
import com.valdavo.timelist.utilities.AppContext

class TaskDonePrefs {

    companion object {

        private const val PREF_NAME = "TASK_SHOW_DONE_PREF"
        private const val KEY_SHOW_DONE = "SHOW_DONE"

        fun setShowDone(show: Boolean) {
            AppContext.getContext()
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(KEY_SHOW_DONE, show).apply()
        }

        fun getShowDone(): Boolean {
            return AppContext.getContext()
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .getBoolean(KEY_SHOW_DONE, false)
        }
    }
}
