package app.util

import com.valdavo.timelist.utilities.AppContext
import java.util.UUID

/**
 * The id of this installation, made once at the first start and kept in preferences.
 */
object ClientId {
    private const val PREF_NAME = "client_id_pref"
    private const val KEY = "client_id"

    fun initialize() {
        val prefs = AppContext.getContext().getSharedPreferences(PREF_NAME, 0)
        if (prefs.getString(KEY, null) == null) {
            prefs.edit().putString(KEY, UUID.randomUUID().toString()).apply()
        }
    }
}
