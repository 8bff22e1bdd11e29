/*
 * Holds the task-list screen's state and runs its repository work. Each operation starts on an IO
 * coroutine through launchIO, then switches to launchUI for observable updates, toasts and
 * EventBus posts. Tasks load in pages of pageSize, filtered by the current project and the
 * show-done preference and ordered by sortOrder, and the private offset field carries paging
 * between loadPage calls. Project changes are saved through ProjectRepo and announced with
 * PageChangeEvent, while the selected project is mirrored into SelectedProjectStore.
 */
package app.tasklist

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import livedata.LiveEvent
import logging.Logger
import app.repo.ProjectRepo
import app.repo.TagRepo
import app.repo.TaskRepo
import app.repo.TrackTimeRecordRepo
import app.timelist.request.ApiRequestBase
import app.track.TimeRecordAddedEvent
import app.util.formatDateTime
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.project.event.PageChangeEvent
import com.valdavo.timelist.module.task.list.SelectedProjectStore
import com.valdavo.timelist.sync.SyncManager
import org.greenrobot.eventbus.EventBus
import prefs.TaskDonePrefs
import java.util.Date

/**
 * 任务列表 ViewModel
 */
class TaskListViewModel(application: Application) : ApiRequestBase(application) {

    var pageIndex = 0
    var errorMessage: String? = null
    var searchKeyword: String? = null

    // region Dependencies
    private val taskRepository: TaskRepo = TaskRepo(application())
    private val statRepository: TagRepo = TagRepo(application())
    private val projectRepository: ProjectRepo = ProjectRepo(application)
    private val trackTimeRepository: TrackTimeRecordRepo = TrackTimeRecordRepo(application)
    // endregion

    // region Observable State
    var tasks = ObservableArrayList<Task>()
    /**
     * Starts from the project saved in SelectedProjectStore for the current token; selectProject
     * keeps that store in step with later changes.
     */
    var currentProject = ObservableField<Project>(SelectedProjectStore.getSelectedProject(getToken()))
    var emptyState = ObservableBoolean(false)
    // endregion

    // region Pagination & Sort

    private var offset: Int = 0
    /**
     * Also the step from a loaded page's offset to the next one, e.g. 0, 50, 100.
     */
    private val pageSize: Int = 50
    /**
     * Passed verbatim to loadFilteredTaskPage as the ordering: orderId first, then start time
     * parsed with datetime(), then priority and title, all descending.
     */
    var sortOrder: String = "orderId desc, datetime(startTime) desc, priority desc, title desc"
    // 是否显示已完成任务
    var autoRefresh: Boolean = TaskDonePrefs.getShowDone()

    // endregion

    // region LiveEvent
    val taskList = LiveEvent<Task>()
    val checkedTask = LiveEvent<Task>()
    val projectLiveData = LiveEvent<Project>()
    val pageNumber = LiveEvent<Int>()

    var toastMessage = LiveEvent<String>()
    var pageTitle = LiveEvent<String>()

    // endregion

    // region Public API

    fun loadPage(onMsg: ((String) -> Unit)?, onDone: ((Int) -> Unit)?= null, isReset: Boolean = false) {
        // Only launches the project lookup, so the task query below reads whichever project is set
        // when it runs.
        loadCurrentProject()
        // When isReset is false the offset returns to 0 and the first page replaces the list; with
        // true the query continues from the previous load's offset, e.g. 50 after one page.
        if(isReset.not()){
            offset = 0
        }
        loadTasks(offset, onDone, onMsg)
    }

    private fun loadTasks(offset:Int, onDone: ((Int) -> Unit)?= null, onMsg: ((String) -> Unit)?= null) {
        this.launchIO {
            val projectId = getCurrentProjectId()
            // Queries one page using the offset passed into this call, not the offset field.
            val queryList = taskRepository.loadFilteredTaskPage(getToken(), 0, projectId, sortOrder, pageSize, offset, autoRefresh)
            this.launchUI {
                // A first page clears the list before appending. A later page appends, and an
                // empty result is reported as load_more_success_no_more_data while the offset
                // still advances, e.g. from 100 to 150.
                if (offset == 0) {
                    onMsg?.let { postCall("load_success", it) }
                    tasks.clear()
                } else {
                    if (queryList.isEmpty()) {
                        onMsg?.let { postCall("load_more_success_no_more_data", it) }
                    } else {
                        onMsg?.let { postCall("load_more_success", it) }
                    }
                }

                tasks.addAll(queryList)
                Logger.tag("alexchen").debug("loadData queryList:$queryList")
                // emptyState reflects the whole accumulated list, so an empty later page leaves it
                // false when earlier pages had rows.
                if (tasks.isEmpty()) {
                    emptyState.set(true)
                } else {
                    emptyState.set(false)
                }

                // The next page starts after the page just loaded.
                this@TaskListViewModel.offset = offset + pageSize
                onDone?.invoke(0)
            }
        }
    }

    private fun loadCurrentProject() {
        // Queries the repository only when no project is selected yet; with none, the inbox.
        if (currentProject.get() == null) {
            this.launchIO {
                val project = projectRepository.getProject(getToken())
                this.launchUI {
                    selectProject(project ?: Project.inbox)
                }
            }
        }
    }


    private fun getCurrentProjectId(): String = currentProject.get()?.pid ?: ""

    fun addTrackTimeRecord(trackTimeRecord: TrackTimeRecordDetail) {
        this.launchIO {
            // The duration is set from getShortDuration() before saving; the success toast and
            // TimeRecordAddedEvent follow only after saveTrackRecordDetail returns.
            trackTimeRecord.duration = trackTimeRecord.getShortDuration()
            trackTimeRepository.saveTrackRecordDetail(trackTimeRecord)
            this.launchUI {
                showToast("时间记录添加成功")
                EventBus.getDefault().post(TimeRecordAddedEvent())
            }
            toastMessage.post("")
        }
    }

    fun loadDeletedTasks(onLoaded: (List<Task>) -> Unit) {
        this.launchIO {
            val deleted = taskRepository.listDeletedTasks(getToken())
            this.launchUI { onLoaded(deleted) }
        }
    }

    /**
     * A null task is ignored; otherwise the repository delete runs on IO, and then the task and
     * removeTask are handed to postCall.
     */
    fun deleteTask(task: Task?, removeTask: (Task)-> Unit) {
        if (task == null) return
        this.launchIO {
            taskRepository.deleteTask(task)
            postCall(task, removeTask)
        }
    }

    /**
     * A null project does nothing. setArchived changes the given object itself before it is saved;
     * archiveResult and PageChangeEvent.archive fire on the UI coroutine only after updateProject
     * returns.
     */
    fun archiveProject(project: Project?, isArchived: Boolean = true) {
        project?.let {
            this.launchIO {
                it.setArchived(isArchived)
                projectRepository.updateProject(it)
                launchUI {
                    archiveResult.post("finish")
                    EventBus.getDefault().post(PageChangeEvent.archive(it))
                }

            }
        }
    }

    /**
     * Follows the archiveProject pattern: null is ignored, and deleteResult plus
     * PageChangeEvent.delete follow the repository delete on the UI coroutine.
     */
    fun deleteProject(project: Project?) {
        project?.let {
            this.launchIO {
                projectRepository.deleteProject(it)
                launchUI {
                    deleteResult.post("finish")
                    EventBus.getDefault().post(PageChangeEvent.delete(it))
                }
            }
        }
    }
    val archiveResult = LiveEvent<String>()
    val deleteResult = LiveEvent<String>()
    /**
     * Root projects are posted straight from the IO coroutine into the caller's LiveEvent, with no
     * switch to launchUI.
     */
    fun loadProjects(liveData: LiveEvent<List<Project>?>) {
        this.launchIO {
            val projectList = projectRepository.listRootProjects(getToken())
            liveData.post(projectList)
        }
    }

    var errorInfo: LiveEvent<String> = LiveEvent<String>()

    fun syncData() {
        // Any Exception from starting the sync is caught and printed here, so callers get no
        // failure signal.
        this.launchIO() {
            try {
                SyncManager.getInstanceLazy().startSync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null item does nothing, not even the callback. Checking stamps doneTime with the current
     * formatted time and unchecking clears it; the task is then saved and checkedTask goes to
     * postAction.
     */
    fun checkTask(item: Task?, checked: Boolean, checkedTask:()-> Unit) {
        this.launchIO {
            item?.let {
                item.setDone(checked)
                item.doneTime = if (checked) Date().formatDateTime() else null

                // 更新数据库
                taskRepository.updateTask(item)
                Logger.tag("alexchen").debug("taskChecked item:$item checked:$checked")
                postAction(checkedTask) }
        }
    }


    /**
     * A null list is ignored; otherwise the list goes to updateTaskOrder on IO, with no callback
     * or event afterwards.
     */
    fun saveTasks(tasks: List<Task>?) {
        tasks ?: return
        this.launchIO {
            // 更新数据库
            taskRepository.updateTaskOrder(tasks)
        }
    }

    /**
     * Unlike archiveProject and deleteProject, this posts PageChangeEvent.update from the IO
     * coroutine right after saving.
     */
    fun updateProject(project: Project?) {

        if(project == null) return
        this.launchIO {
            projectRepository.updateProject(project)
            EventBus.getDefault().post(PageChangeEvent.update(project))
        }
    }

    // endregion

    // region State Update
    fun onTaskChanged(task: Task?) {

    }

    /**
     * Sets isSelected, publishes the project through currentProject for bindings and the task
     * query, and saves it to SelectedProjectStore; null changes nothing.
     */
    fun selectProject(project: Project?) {
        if (project == null) return
        project.isSelected = true
        currentProject.set(project)
        SelectedProjectStore.saveSelectedProject(project)
    }

    /**
     * Saves the whole list in one updateProjects call, then posts PageChangeEvent.update() without
     * a project; a null list does nothing.
     */
    fun saveProjects(projects: ArrayList<Project>?) {
        if (projects != null) {
            this.launchIO {
                projectRepository.updateProjects(projects)
                this.launchUI {
                    EventBus.getDefault().post(PageChangeEvent.update())
                }
            }
        }
    }

    // endregion
}
