/*
 * Backs the project list: reloadProjects fetches root projects into an observable list and emits
 * "finish". addProject, updateProject and moveProjects write through the repository on IO
 * coroutines. Writes that change other screens post a PageChangeEvent on the default EventBus from
 * the UI thread.
 */
package project

import android.app.Application
import androidx.databinding.ObservableArrayList
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.event.PageChangeEvent
import livedata.LiveEvent
import org.greenrobot.eventbus.EventBus
import app.repo.ProjectRepo
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI

class ProjectListViewModel(application: Application) : ApiRequestBase(application) {

    val nameText = LiveEvent<String>()
    val messageText = LiveEvent<String>()

    private val repository = ProjectRepo(application)

    var selectedProject = LiveEvent<Project?>()
    var projects = ObservableArrayList<Project?>()

    fun addProject(project: Project?) {
        if (project == null) return

        launchIO {
            // A row of the manager carries an existing project: it keeps its pid and is updated.
            if (project.pid != null) {
                repository.updateProject(project)
                launchUI { EventBus.getDefault().post(PageChangeEvent.update(project)) }
                // Returns from the coroutine after starting a reload, which skips the trial check
                // and save below.
                return@launchIO reloadProjects()
            }

            // trial users are limited in how many lists they can create
            if(getUserInfo()?.isTrial() == true &&  repository.hasProjects(getToken())){
                showToast("清单数量已到试用上限，请登陆解锁更多功能")
                return@launchIO
            }

            repository.saveProject(project)

            // Reloading after the save makes the new project appear in the observable list.
            reloadProjects()

        }
    }

    fun updateProject(project: Project?) {
        if (project == null) return
        launchIO {
            repository.deleteProject(project)
            launchUI {
                messageText.emit("finish")
                EventBus.getDefault().post(PageChangeEvent.delete())
            }
        }
    }

    fun reloadProjects() {
        launchIO {
            val list = repository.listRootProjects(getToken())
            launchUI {
                projects.clear()
                projects.addAll(list)
                nameText.emit("finish")
            }
        }
    }

    /**
     * Saves a reordered batch in one call; a null list does nothing.
     */
    fun moveProjects(list: ArrayList<Project>?) {
        if (list == null) return
        launchIO {
            repository.updateProjects(list)
            launchUI {
                EventBus.getDefault().post(PageChangeEvent.update())
            }
        }
    }
}
