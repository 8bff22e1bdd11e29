package app.repo

import android.app.Application
import com.valdavo.timelist.db.entry.Remind

class RemindRepo(application: Application) {
    // Reminds are not stored; a fresh empty list is returned.
    fun getReminds(uid: String): List<Remind> {
        return ArrayList()
    }
}
