package project

import android.app.Application
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.db.entry.Project
import livedata.LiveEvent
import app.repo.ProjectRepo
import viewmodel.launchIO
import viewmodel.launchUI

class ProjectOverviewViewModel(application: Application) : ApiRequestBase(application) {

    /**
     * This uses typedApplication, not the constructor argument.
     */
    private val repository = ProjectRepo(typedApplication)

    var projects = LiveEvent<List<Project>>()

    fun loadProjects() {
        launchIO {
            // Unlike the other project lists here, this one includes the inbox.
            val list = repository.listProjectsWithInbox(token)
            launchUI {
                // Each load emits a new list instead of changing an observable one.
                projects.emit(list)
            }
        }
    }

}
