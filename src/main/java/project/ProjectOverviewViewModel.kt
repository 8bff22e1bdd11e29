/*
 * Loads projects together with the inbox on an IO coroutine and emits the list once on a LiveEvent
 * from the UI thread.
 */
package project

import android.app.Application
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.db.entry.Project
import livedata.LiveEvent
import app.repo.ProjectRepo
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI

class ProjectOverviewViewModel(application: Application) : ApiRequestBase(application) {

    /**
     * This uses application(), not the constructor argument.
     */
    private val repository = ProjectRepo(application())

    var projects = LiveEvent<List<Project>>()

    /**
     * Each call queries again and emits a fresh list.
     */
    fun loadProjects() {
        launchIO {
            val list = repository.listProjectsWithInbox(getToken())
            launchUI {
                projects.emit(list)
            }
        }
    }

}
