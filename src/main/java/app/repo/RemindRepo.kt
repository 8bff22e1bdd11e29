/*
 * Reads a user's reminders with a raw SQL query on the database instead of a DAO. Each cursor row
 * becomes a Remind, with every column looked up by name.
 */
package app.repo

import android.app.Application
import androidx.sqlite.db.SimpleSQLiteQuery
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Remind

class RemindRepo(application: Application) {
    private val database = TLDatabase.getDatabase(application)

    /**
     * The user's rows of the Remind table, in the order they were stored.
     */
    fun getReminds(uid: String): List<Remind> {
        val reminds = ArrayList<Remind>()
        // uid is bound as a query argument. use closes the cursor even if a column lookup throws.
        database.query(SimpleSQLiteQuery("select * from Remind where uid = ?", arrayOf(uid))).use { c ->
            while (c.moveToNext()) {
                // getColumnIndexOrThrow fails on a missing column. Arguments follow the Remind
                // constructor's order, with id last.
                reminds.add(Remind(
                    c.getString(c.getColumnIndexOrThrow("tid")),
                    c.getString(c.getColumnIndexOrThrow("uid")),
                    c.getString(c.getColumnIndexOrThrow("title")),
                    c.getString(c.getColumnIndexOrThrow("desc")),
                    c.getLong(c.getColumnIndexOrThrow("date")),
                    c.getInt(c.getColumnIndexOrThrow("remind_mode")),
                    c.getLong(c.getColumnIndexOrThrow("remind_time")),
                    c.getInt(c.getColumnIndexOrThrow("remind_times")),
                    c.getLong(c.getColumnIndexOrThrow("remind_end_time")),
                    c.getInt(c.getColumnIndexOrThrow("id"))
                ))
            }
        }
        // An empty list means the user has no Remind rows.
        return reminds
    }
}
