/*
 * Builds a new task record from user input and saves it off the main thread, then reports success
 * with a one-shot message and a bus event. addTask returns early when there is no user id.
 * Otherwise it creates a short id, passes the date's epoch milliseconds twice, and attaches the
 * current request token.
 */
package taskadd

import android.app.Application
import app.repo.CountDownRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.utilities.ShortUuid
import event.TaskAddedEvent
import livedata.LiveEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date

class AddTaskViewModel(application: Application) : ApiRequestBase(application) {
    private val repository = CountDownRepo(application)
    var messageLiveData = LiveEvent<String>()
    var selectedDate: Date? = null
    fun addTask(userUuid: String?, taskTitle: String, taskDesc: String?, taskDate: Date) {
        if (userUuid == null) return
        val uuid = ShortUuid.generate()
        val model = ZalmeDor(
            uuid,
            taskTitle,
            taskDesc,
            taskDate.time,
            getToken(),
            userUuid,
            taskDate.time
        )
        // Both the message and the event are posted only after insertDay returns.
        launchIO {
            repository.insertDay(model)
            messageLiveData.postValue("success")
            EventBus.getDefault().post(TaskAddedEvent())
        }
    }
}
