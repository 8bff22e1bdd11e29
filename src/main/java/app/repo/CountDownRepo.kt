/*
 * Forwards insert, list, lookup, update and delete of ZalmeDor rows straight to one DAO, running
 * each call synchronously on the caller's thread.
 */
package app.repo

import android.app.Application
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.ZalmeDor

class CountDownRepo(application: Application) {

    private val countDayDao = TLDatabase.getDatabase(application).getZalmeDorDao()

    fun insertDay(zalmeDor: ZalmeDor) {
        countDayDao.insert(zalmeDor)
    }

    fun listDays(
        uid:String,
        pid:String,
    ):List<ZalmeDor>{
        return countDayDao.findByUidAndPid(uid, pid)
    }

    /**
     * Looks up one row by user, project and time; the declared return type is non-null.
     */
    fun findDay(
        uid:String,
        pid:String,
        time:Long,
    ):ZalmeDor{
        return countDayDao.findById(uid, pid,time)
    }

    fun updateDay(zalmeDor: ZalmeDor) {
        countDayDao.update(zalmeDor)
    }

    fun deleteDay(zalmeDor: ZalmeDor){
        countDayDao.delete(zalmeDor)
    }
}
