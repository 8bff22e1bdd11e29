/*
 * Loads archived projects from the repository off the UI thread and mirrors them into an
 * observable list for binding. Unarchiving clears the project's flag, saves it, and drops it from
 * that list.
 */
package project

import android.app.Application
import androidx.databinding.ObservableArrayList
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.db.entry.Project
import app.repo.ProjectRepo
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI

class ProjectArchiveViewModel(application: Application) : ApiRequestBase(application) {
    private val repository = ProjectRepo(application)

    var archivedProjects = ObservableArrayList<Project>()

    fun loadArchivedProjects() {
        launchIO {
            val projects = repository.listProjects(getToken(), Project.ARCHIVED)
            launchUI {
                // Clearing and then adding makes the list match the latest query exactly.
                archivedProjects.clear()
                archivedProjects.addAll(projects)
            }
        }
    }

    fun unarchiveProject(project: Project?) {
        launchIO {
            // A null project does nothing, though a coroutine is still started.
            if (project != null) {
                project.setArchived(false)
                repository.updateProject(project)
                launchUI {
                    archivedProjects.remove(project)
                    showToast("${project.name}已取消归档")
                }
            }
        }
    }
}
