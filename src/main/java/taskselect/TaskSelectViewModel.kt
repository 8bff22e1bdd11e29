package taskselect

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.repo.ProjectRepo
import app.repo.TaskRepo
import app.timelist.request.ApiRequestBase
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task

/** Tasks to pick from, those of the selected project (or all, with none selected). */
class TaskSelectViewModel(application: Application) : ApiRequestBase(application) {
    private val projectRepo = ProjectRepo(application)
    private val taskRepo = TaskRepo(application)
    private val projects = ArrayList<Project>()

    val selectedProject = ObservableField<Project>()
    val tasks = ObservableArrayList<Task>()

    fun getProjects(): List<Project> = projects

    /** Loads the projects for the project picker. */
    fun load() {
        launchIO {
            val list = projectRepo.listRootProjects(getToken())
            launchUI {
                projects.clear()
                projects.addAll(list)
            }
        }
    }

    /** Reloads the tasks of the selected project. */
    fun refresh() {
        val pid = selectedProject.get()?.pid
        launchIO {
            val list = if (pid == null) taskRepo.getTasksPage(getToken()) else taskRepo.loadFilteredTaskPage(getToken(), 0, pid, "orderId desc")
            launchUI {
                tasks.clear()
                tasks.addAll(list)
            }
        }
    }
}
