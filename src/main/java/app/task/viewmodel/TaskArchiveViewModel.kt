/*
 * Holds the archived-task list for the screen and pages through it. reload and loadMore set the
 * offset and call loadTasks, which fetches from TaskRepo on an IO coroutine and then updates the
 * observable list on the UI thread. A zero offset replaces the list; any other offset appends to
 * it. archiveTask clears a task's archived flag, stamps the time, saves the task, and then signals
 * both the screen and the EventBus.
 */
package app.task.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import livedata.LiveEvent
import app.repo.TaskRepo
import app.timelist.request.ApiRequestBase
import app.util.formatDateTime
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.task.list.TaskListStub
import org.greenrobot.eventbus.EventBus
import java.util.Date

class TaskArchiveViewModel(application: Application) : ApiRequestBase(application) {

    private val repository = TaskRepo(application)
    var messageEvent = LiveEvent<String>()
    var emptyEvent = LiveEvent<String>()
    var statusEvent = LiveEvent<String>()

    var tasks = ObservableArrayList<Task>()

    /**
     * Mirrors the offset of the last request; loadTasks uses its own parameter, not this field.
     */
    var offset: Int = 0

    private fun loadTasks(keyword: String?, offset: Int = 0) {

        launchIO {

            repository.getTasksByProject(getToken(), keyword ?: "", offset).let {

                launchUI {

                    if (offset == 0) {
                        tasks.clear()
                        tasks.addAll(it)
                    } else {
                        tasks.addAll(it)
                    }

                    // Posted after every load, even when results were found, so observers must
                    // check the list size themselves.
                    emptyEvent.post("")

                }

            }

        }

    }

    fun reload(keyword: String?){
        this.offset = 0;
        loadTasks(keyword, 0)
    }

    fun loadMore(keyword: String?){
        // The next page starts after what is already shown: with 50 tasks loaded, the request uses
        // offset 50.
        this.offset = tasks.size
        loadTasks(keyword, this.offset)
    }

    /**
     * 将任务移出归档
     */
    fun archiveTask(task: Task?) {
        launchIO {
            if (task != null) {
                task.setArchived(false)
                // Stamps archivedTime with the current time even though the task is leaving the
                // archive.
                task.archivedTime = Date().formatDateTime()
                repository.updateTask(task)
            }
            launchUI {
                messageEvent.post("archive_success")
                // Posts to the default bus so that subscribers elsewhere can react to the change.
                EventBus.getDefault().post(TaskListStub())
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 50
    }

}
