/*
 * Searches tasks by keyword through TaskRepo and publishes the result list to tasks. A null
 * keyword skips the search entirely, while an empty string still runs it.
 */
package app.track2

import android.app.Application
import livedata.LiveEvent
import app.repo.TaskRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Task

/**
 * ----------------------------------------
 * 关键词搜索
 * ----------------------------------------
 */

class TaskSearchViewModel(application: Application) : ApiRequestBase(application) {

    val tasks = LiveEvent<List<Task>>()
    private val taskRepository = TaskRepo(application)

    fun loadTasks(keyword: String?) {
        if (keyword == null) {
            return
        }
        launchIO {
            // Results are ordered newest start time first, then by priority, then by title, all
            // descending.
            val list = taskRepository.loadFilteredTaskPage(
                getToken(),
                0,
                keyword,
                "datetime(startTime) desc, priority desc, title desc"
            )
            launchUI { tasks.setValue(list) }
        }
    }
}
