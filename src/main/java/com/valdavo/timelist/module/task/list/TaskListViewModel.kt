/*
 * Holds the task list of the selected project, loaded from TaskRepo in pages of 50 and turned into
 * adapter rows, and carries out task and project edits inside launchIO. Results reach the UI
 * through LiveEvent fields: loadStatus after each page, taskChanged after a task save, and
 * projectListUpdate together with an EventBus PageChangeEvent after a project change. The selected
 * project is read from and written to SelectedProjectStore under the current token. loadTasks
 * starts from the first page, and loadMore continues from offset.
 */
package com.valdavo.timelist.module.task.list

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repo.ProjectRepo
import app.repo.TaskRepo
import app.repo.TrackTimeRecordRepo
import app.timelist.request.ApiRequestBase
import app.util.formatDateTime
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.project.event.PageChangeEvent
import com.valdavo.timelist.sync.SyncManager
import livedata.LiveEvent
import org.greenrobot.eventbus.EventBus
import prefs.TaskDonePrefs
import settings.SwipeSettings
import java.util.Date

/**
 * The older task list's state: the current project's tasks page by page, in the chosen order,
 * with or without done tasks (the expanded state), and the project and task changes it asks for.
 */
class TaskListViewModel(application: Application) : ApiRequestBase(application) {

    /** A task whose tags are to be edited, with its current tags. */
    class TagEditRequest(val task: Task, val tags: ArrayList<Tag>?)

    private val taskRepo = TaskRepo(application)
    private val projectRepo = ProjectRepo(application)
    private val trackRepo = TrackTimeRecordRepo(application)

    /**
     * Starts with the project stored for this token; setCurrentProject keeps the two in step.
     */
    val currentProject = ObservableField<Project>(SelectedProjectStore.getSelectedProject(getToken()))
    val selectedProject: ObservableField<Project>
        get() = currentProject

    val loadStatus = LiveEvent<String>()
    val projectListUpdate = LiveEvent<Boolean>()
    val projectChanged = LiveEvent<Project>()
    val taskChanged = LiveEvent<Task?>()
    val tagEditRequest = LiveEvent<TagEditRequest>()
    val scrollTop = LiveEvent<Boolean>()
    private val items = MutableLiveData<List<TaskListAdapter.TaskItem>>()
    val taskList: LiveData<List<TaskListAdapter.TaskItem>>
        get() = items

    var sortIndex = 0
    /**
     * An order clause handed unchanged to loadFilteredTaskPage and returned by listType.
     */
    var sortClause = "orderId desc, datetime(startTime) desc, priority desc, title desc"

    private val tasks = ArrayList<Task>()
    /**
     * Where the next page starts; pageRequest numbers each load so only the latest result is
     * applied.
     */
    private var offset = 0
    private var pageRequest = 0
    private val pageSize = 50
    private var showDetail = SwipeSettings.enabled
    /**
     * Whether done tasks are loaded; read once from TaskDonePrefs.
     */
    private var expanded = TaskDonePrefs.getShowDone()

    fun loadTasks(scrollToTop: Boolean = false) {
        offset = 0
        loadPage(scrollToTop)
    }

    fun loadMore() {
        loadPage(false)
    }

    fun refreshList(scrollToTop: Boolean) = loadTasks(scrollToTop)

    private fun loadPage(scrollToTop: Boolean) {
        val from = offset
        // from and request are captured now, so this load can be told apart from a later one when
        // it returns.
        val request = ++pageRequest
        val pid = currentProject.get()?.pid ?: ""
        launchIO {
            val page = taskRepo.loadFilteredTaskPage(getToken(), 0, pid, sortClause, pageSize, from, expanded)
            launchUI {
                // A newer load has started, so this page is dropped; a stale load-more still
                // reports load_more_success so the footer stops.
                if (request != pageRequest) {
                    if (from != 0) loadStatus.call("load_more_success")
                    return@launchUI
                }
                if (from == 0) tasks.clear()
                tasks.addAll(page)
                // The offset grows by pageSize, not by page.size: it is 50 after a first page of
                // 50, and 100 after one loadMore.
                offset = from + pageSize
                // Rows are rebuilt from all tasks loaded so far, using showDetail as it is now;
                // setShowDetail alone changes nothing until the next load.
                items.value = TaskListAdapter.createTaskItems(tasks, showDetail)
                loadStatus.call(
                    when {
                        from == 0 -> "load_success"
                        // Only an empty page means the end: with 120 tasks, pages of 50, 50 and 20
                        // all report load_more_success, and the next, empty page reports no more
                        // data.
                        page.isEmpty() -> "load_more_success_no_more_data"
                        else -> "load_more_success"
                    }
                )
                if (scrollToTop) scrollTop.call(true)
            }
        }
    }

    fun sync() {
        launchIO {
            try {
                // Errors are printed and swallowed; the caller gets no result.
                SyncManager.getInstanceLazy().startSync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setShowDetail(show: Boolean) {
        showDetail = show
    }

    fun listType(): String = sortClause

    fun isExpanded(): Boolean = expanded

    fun expand() {
        expanded = true
        loadTasks()
    }

    fun collapse() {
        expanded = false
        loadTasks()
    }

    fun saveExpandState(isExpand: Boolean) = TaskDonePrefs.setShowDone(isExpand)

    /** The done tasks' title row: shows or hides them. */
    fun handleDoneTitleClick(task: Task?) {
        if (expanded) collapse() else expand()
        // Saves the state after the flip, so a new view model reads the same state from
        // TaskDonePrefs.
        saveExpandState(expanded)
    }

    fun setTaskChecked(task: Task?, checked: Boolean) {
        // Changes only the object in memory; completeTask or uncompleteTask must follow to store
        // it.
        task?.setDone(checked)
        task?.doneTime = if (checked) Date().formatDateTime() else null
    }

    fun completeTask(task: Task?) = saveTask(task)

    fun uncompleteTask(task: Task?) = saveTask(task)

    private fun saveTask(task: Task?) {
        task ?: return
        launchIO {
            taskRepo.updateTask(task)
            // Uses post, not call as the UI-side events do, since this runs inside launchIO.
            taskChanged.post(task)
        }
    }

    fun deleteTask(task: Task?) {
        task ?: return
        launchIO {
            taskRepo.deleteTask(task)
            // Reloads from the first page, on the UI side where the list state is changed.
            launchUI { loadTasks() }
        }
    }

    fun updateTaskOrder(moved: List<Task>) {
        launchIO { taskRepo.updateTaskOrder(moved) }
    }

    fun updateTaskTags(task: Task, tags: ArrayList<Tag>) {
        launchIO {
            taskRepo.saveTask(task, task.subTask, tags)
            taskChanged.post(task)
        }
    }

    fun saveTrackRecord(record: TrackTimeRecordDetail) {
        launchIO {
            // The duration is recomputed from getShortDuration before the record is saved.
            record.duration = record.getShortDuration()
            trackRepo.saveTrackRecordDetail(record)
        }
    }

    fun setCurrentProject(project: Project) {
        currentProject.set(project)
        SelectedProjectStore.saveSelectedProject(project, getToken())
    }

    /** A project picked elsewhere (e.g. just added) becomes the one shown. */
    fun chooseProject(project: Project?) {
        project ?: return
        setCurrentProject(project)
        // Unlike setCurrentProject, this also emits projectChanged; neither of them reloads the
        // tasks here.
        projectChanged.call(project)
    }

    fun archiveProject(project: Project?) {
        project ?: return
        launchIO {
            project.setArchived(true)
            projectRepo.updateProject(project)
            launchUI { projectChanged(PageChangeEvent.archive()) }
        }
    }

    fun deleteProject(project: Project?) {
        project ?: return
        launchIO {
            projectRepo.deleteProject(project)
            launchUI { projectChanged(PageChangeEvent.delete()) }
        }
    }

    /** Pins the project: it goes to the top of the drawer (projects are listed by orderId, high first). */
    fun toggleProjectPin(project: Project?) {
        project ?: return
        launchIO {
            // Example: root orderIds 3 and 7 give this project 8; with no root projects it gets 1.
            val top = projectRepo.listRootProjects(getToken()).maxOfOrNull { it.orderId } ?: 0
            project.orderId = top + 1
            projectRepo.updateProject(project)
            launchUI { projectChanged(PageChangeEvent.update()) }
        }
    }

    fun updateProjectOrder(projects: ArrayList<Project>?) {
        projects ?: return
        // The drawer's order becomes the saved order: the first row gets the highest orderId.
        projects.forEachIndexed { index, project -> project.orderId = projects.size - index }
        launchIO {
            projectRepo.updateProjects(projects)
            launchUI { projectChanged(PageChangeEvent.update()) }
        }
    }

    private fun projectChanged(event: PageChangeEvent) {
        // Both the screen's projectListUpdate and any EventBus subscribers hear of the change.
        projectListUpdate.call(true)
        EventBus.getDefault().post(event)
    }
}
