/*
 * Deletes or reloads a ZalmeDor through CountDownRepo on an IO coroutine and reports results
 * through LiveData: nameLiveData receives a marker string after a deletion, and dayLiveData
 * receives the record found.
 */
package viewmodel

import android.app.Application
import app.repo.CountDownRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.ZalmeDor
import androidx.lifecycle.MutableLiveData

class CountDownViewModel(application: Application)
    : ApiRequestBase(application) {

    val nameLiveData = MutableLiveData<String>()
    val dayLiveData = MutableLiveData<ZalmeDor>()

    private val repository = CountDownRepo(application)

    fun validateDay(zalmeDor: ZalmeDor) {
    }

    fun deleteDay(day: ZalmeDor?) {

        // A null day returns at once, so no coroutine is started.
        day ?: return
        launchIO {

            repository.deleteDay(day)
            launchUI { nameLiveData.postValue("delete_success") }
        }
    }

    fun loadDay(day: ZalmeDor?) {

        day ?: return
        val uid = day.uid
        val pid = day.pid
        // A null id is looked up as 0L.
        val id = day.id ?: 0L
        launchIO {

            val dayFind = repository.findDay(uid, pid, id)
            launchUI { dayLiveData.postValue(dayFind) }
        }
    }
}
