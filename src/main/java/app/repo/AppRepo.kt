/*
 * Rewrites one user id to another across four DAOs of the app database, either on the calling
 * thread or launched on the IO dispatcher in the repository's own scope.
 */
package app.repo

import android.content.Context
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.utilities.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AppRepo(val context: Context = AppContext.getApp()) {

    private val scope = AppScope()
    private val projectDao = TLDatabase.getDatabase(context).getProjectDao()
    private val itemDao = TLDatabase.getDatabase(context).getTaskDao()
    private val labelDao = TLDatabase.getDatabase(context).getTrackTimeRecordDao()
    private val pageDao = TLDatabase.getDatabase(context).getTrackEntryDao()

    /**
     * Runs four blocking updates in sequence; if one throws, the later tables keep the old id.
     */
    fun migrateUid(lastUid: String, newUid: String) {
        projectDao.updateUid(lastUid, newUid)
        itemDao.replaceUid(lastUid, newUid)
        labelDao.updateUid(lastUid, newUid)
        pageDao.replaceUid(lastUid, newUid)
    }

    fun mergeDataAsync(lastUid: String, newUid: String) {
        scope.launch(Dispatchers.IO) {
            migrateUid(lastUid, newUid)
        }
    }

    /**
     * SupervisorJob keeps the scope alive when one launched job fails; the Default dispatcher is
     * replaced by IO in mergeDataAsync.
     */
    class AppScope(
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
    ) : CoroutineScope
}
