/*
 * Stores and reads one Boolean flag for showing task detail in a private SharedPreferences file
 * reached through AppContext; the setter writes asynchronously with apply, and the getter returns
 * false until a value has been saved.
 */
package prefs

import android.content.Context
import com.valdavo.timelist.utilities.AppContext

class TaskDetailPrefs {

    companion object {

        private const val PREF_NAME = "TASK_SHOW_DETAIL_PREF"
        private const val KEY_SHOW_DETAIL = "SHOW_DETAIL"

        fun setShowDetail(show: Boolean) {
            AppContext.getContext()
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(KEY_SHOW_DETAIL, show).apply()
        }

        fun getShowDetail(): Boolean {
            return AppContext.getContext()
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .getBoolean(KEY_SHOW_DETAIL, false)
        }
    }
}
