/*
 * Holds the project, task and entry a user picks for a time record, along with flat copies of
 * their ids, names, cover and title. Each updateFrom method copies fields from one source (a
 * Project, Task, TrackEntry or TrackTimeRecordDetail) and posts it to its matching LiveEvent. The
 * flat fields therefore reflect whichever update ran last. Searches and project loads run in IO
 * coroutines and post their results back through LiveEvents.
 */
package app.track3

import android.app.Application
import app.repo.ProjectRepo
import app.repo.TrackEntryRepo
import app.track2.TrackRecordViewModel
import app.viewmodel3.launchIO
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.TrackEntry
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import livedata.LiveEvent

class TrackViewModel(application: Application) : TrackRecordViewModel(application) {
    var project: Project? = null
    var task: Task? = null
    var trackEntry: TrackEntry? = null

    var entryType: String? = null
    var projectCover: String? = null
    var projectName: String? = null
    var projectId: String? = null
    var taskId: String? = null
    var taskTitle: String? = null

    var projectLiveData = LiveEvent<Project?>()
    var taskLiveData = LiveEvent<Task?>()
    var entryLiveData = LiveEvent<TrackEntry?>()
    var detailLiveData = LiveEvent<TrackTimeRecordDetail?>()

    private val entryRepository = ProjectRepo(application)
    private val projectRepository = TrackEntryRepo(application)

    var entriesLiveData = LiveEvent<ArrayList<TrackEntry>>()
    /**
     * Each result list replaces entriesLiveData's value. loadRecommendations calls this with an
     * empty query.
     */
    fun searchEntries(query: String) {
        launchIO {
            val list = projectRepository.searchEntries(getToken(), query)
            entriesLiveData.postValue(list)
        }
    }

    /** Recommends the entries whose title holds what is typed. */
    fun updateTitle(title: String) {
        taskTitle = title
        searchEntries(title)
    }

    /** Loads the projects to pick from and the recent entries to recommend. */
    fun loadRecommendations() {
        loadProjects()
        searchEntries("")
    }

    /**
     * A null project clears projectId, projectName and projectCover, and the task fields are left
     * unchanged.
     */
    fun updateFromProject(project: Project?) {
        this.project = project
        projectId = project?.pid
        projectName = project?.name
        projectCover = project?.cover

        projectLiveData.postValue(project)
    }

    fun updateFromTask(task: Task?) {
        this.task = task
        taskId = task?.tid
        taskTitle = task?.title

        taskLiveData.postValue(task)

        // Choosing a task sets the entry type to "task", while updateFromEntry and
        // updateFromDetail copy the type from their source.
        entryType = "task"
        taskLiveData.postValue(task)
    }

    fun updateFromEntry(trackEntry: TrackEntry?) {
        this.trackEntry = trackEntry
        taskId = trackEntry?.tid
        taskTitle = trackEntry?.title
        projectId = trackEntry?.pid
        projectName = trackEntry?.pName
        projectCover = trackEntry?.pCover
        entryType = trackEntry?.type
        entryLiveData.postValue(trackEntry)
    }

    /**
     * Unlike updateFromEntry, this keeps only the detail's fields and does not store the detail
     * object itself.
     */
    fun updateFromDetail(detail: TrackTimeRecordDetail?) {
        taskId = detail?.tid
        taskTitle = detail?.title
        projectId = detail?.pid
        projectName = detail?.pName
        projectCover = detail?.pCover
        entryType = detail?.entryType
        detailLiveData.postValue(detail)
    }

    /**
     * The caller supplies the LiveEvent that receives the root project list.
     */
    fun loadProjects(liveData: LiveEvent<List<Project>>) {
        launchIO {
            val list = entryRepository.listRootProjects(getToken())
            liveData.postValue(list)
        }
    }
}
