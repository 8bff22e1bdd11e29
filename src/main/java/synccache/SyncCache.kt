package synccache

import android.content.Context
import com.valdavo.timelist.utilities.AppContext

/**
 * What the syncs keep between runs: the last sync version of each kind (page, tag, task and time
 * record prefs). Clearing it makes the next sync pull everything again.
 */
class SyncCache {
    private val prefsNames = listOf("page_sync_pref", "tag_sync_pref", "task_sync_pref", "track_sync_pref")

    fun clear() {
        prefsNames.forEach {
            AppContext.getContext().getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
