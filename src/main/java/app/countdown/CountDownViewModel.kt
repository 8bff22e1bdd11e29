package app.countdown

import android.app.Application
import livedata.LiveEvent
import app.repo.CountDownRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.ZalmeDor

class CountDownViewModel(context: Application) : ApiRequestBase(context) {

    var zalmeDor: ZalmeDor? = null

    private val repository: CountDownRepo = CountDownRepo(context)

    var resultEvent: LiveEvent<String> = LiveEvent()

    fun deleteZalmeDor(notify: Boolean = false) {
        // Does nothing when zalmeDor is null; the event posts only after deleteDay returns.
        zalmeDor?.let {
            launchIO {
                repository.deleteDay(it)
                launchUI {
                    // notify selects "finish" instead of "success" for observers.
                    if (notify) resultEvent.post("finish")
                    else resultEvent.post("success")
                }
            }
        }
    }

    /**
     * Saves the edited zalmeDor; "success" follows once it is written. Does nothing when null.
     */
    fun updateZalmeDor() {
        zalmeDor?.let {
            launchIO {
                repository.updateDay(it)
                launchUI { resultEvent.post("success") }
            }
        }
    }

    fun reset() {
    }
}
