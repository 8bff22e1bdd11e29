/*
 * Loads the root projects for the current token inside launchIO, then sets the result on the
 * projects LiveEvent inside launchUI. Observers receive the list only after that second step.
 */
package app.track2

import android.app.Application
import app.lifecycle.LiveEvent
import app.repo.ProjectRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project

/**
 * ----------------------------------------
 * 选择项目
 * ----------------------------------------
 */

class ProjectListViewModel(
    application: Application
) : ApiRequestBase(application) {

    private val repository = ProjectRepo(application)
    var projects = LiveEvent<List<Project>>()

    fun loadProjects() {
        launchIO {
            val list = repository.listRootProjects(
                token
            )
            launchUI { projects.setValue(list) }
        }
    }
}
