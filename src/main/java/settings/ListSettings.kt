package settings

import android.content.Context
import com.valdavo.timelist.utilities.AppContext

/**
 * The older task list's "list" option (refresh and load-more of the list), kept in preferences.
 */
object ListSettings {
    private const val PREF_NAME = "TASK_LIST_SETTINGS_PREF"
    private const val KEY_ENABLED = "LIST_ENABLED"

    var enabled: Boolean
        get() = AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_ENABLED, true)
        set(value) {
            AppContext.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ENABLED, value).apply()
        }
}
