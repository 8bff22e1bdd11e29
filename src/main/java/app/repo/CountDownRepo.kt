package app.repo

import android.app.Application
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.ZalmeDor

/**
 * Passes every call straight to the DAO on the caller's thread, with no caching.
 */
class CountDownRepo(application: Application) {

    private val countDayDao = TLDatabase.getDatabase(application).getTaskDao()

    fun insertDay(zalmeDor: ZalmeDor) {
        countDayDao.insertDay(zalmeDor)
    }

    fun listDays(
        uid:String,
        pid:String,
    ):List<ZalmeDor>{
        return countDayDao.listDays(uid, pid)
    }

    fun findDay(
        uid:String,
        pid:String,
        time:Long,
    ):ZalmeDor{
        return countDayDao.findDay(uid, pid,time)
    }

    fun updateDay(zalmeDor: ZalmeDor) {
        countDayDao.updateDay(zalmeDor)
    }

    fun deleteDay(zalmeDor: ZalmeDor){
        countDayDao.deleteDay(zalmeDor)
    }
}
