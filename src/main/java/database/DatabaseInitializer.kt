package database

import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs once, when TLDatabase creates its file. All tables come from the schema, so nothing is
 * seeded; the creation is logged with the file and schema version.
 */
object DatabaseInitializer {
    private const val TAG = "TLDatabase"

    fun onOpen(db: SupportSQLiteDatabase) {
        Log.i(TAG, "created ${db.path} at version ${db.version}")
    }
}
