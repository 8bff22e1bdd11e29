/*
 * Runs edit-screen actions on one project: archive or unarchive, delete and update, each saved
 * through the repository on an IO coroutine. After each write it switches to the UI thread and
 * posts a PageChangeEvent on the default EventBus so other screens can refresh. Archive and delete
 * also emit "finish" on a LiveEvent.
 */
package project

import android.app.Application
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.common.ui.ColorPalette
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.module.project.event.PageChangeEvent
import livedata.LiveEvent
import org.greenrobot.eventbus.EventBus
import app.repo.ProjectRepo
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI

class ProjectEditViewModel(application: Application) : ApiRequestBase(application) {

    private val repository = ProjectRepo(application)
    val nameText = LiveEvent<String>()
    val messageText = LiveEvent<String>()
    val colorList = ColorPalette.getColors()

    var currentName: String? = ""

    /**
     * isArchived defaults to true; passing false unarchives through the same path.
     */
    fun archive(project: Project?,isArchived: Boolean = true) {
        if (project == null) return
        launchIO {
            project.setArchived(isArchived)
            repository.updateProject(project)
            launchUI {
                // Archive signals on messageText while delete signals on nameText, so observers
                // must watch the matching one.
                messageText.emit("finish")
                EventBus.getDefault().post(PageChangeEvent.archive(project))
            }
        }
    }

    fun deleteProject(project: Project?) {
        if (project == null) return

        launchIO {
            repository.deleteProject(project)
            launchUI {
                nameText.emit("finish")
                EventBus.getDefault().post(PageChangeEvent.delete(project))
            }
        }
    }

    fun updateProject(project: Project?) {
        if (project == null) return
        launchIO {
            repository.updateProject(project)
            launchUI {
                EventBus.getDefault().post(PageChangeEvent.update(project))
            }
        }
    }

}
