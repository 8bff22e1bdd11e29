/*
 * A view model for a single task's detail screen. It loads a task through TaskRepo and mirrors it
 * into observable fields for data binding, then writes each edit back through the repos. Most
 * edits change the Task held in `task` in place and save it inside a launchIO block. A launchUI
 * block then notifies observers, sets `loaded` or posts a message event. bindTid or bindTask must
 * run first, because until `task` holds a value most edit methods return without doing anything.
 * loadTaskDetails reloads the task with its tags, subtasks and focus summary, and copies its dates
 * into the start/end component fields that getStartDate and getEndDate rebuild dates from.
 */
package com.valdavo.timelist.module.task.detail

import android.app.Application
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import app.timelist.request.ApiRequestBase
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import livedata.LiveEvent
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import org.greenrobot.eventbus.EventBus
import app.repo.ProjectRepo
import app.repo.TagRepo
import app.repo.TaskRepo
import app.repo.TrackTimeRecordRepo
import app.track.TimeRecordAddedEvent
import app.util.DATE_PATTERN
import app.util.formatDate
import app.util.formatDateTime
import app.util.parseDate
import app.util.parseDateTime
import app.util.parseSlashDate
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI

class TaskDetailViewModel(
    application: Application
) : ApiRequestBase(application) {

    /**
     * Used only by loadProjects to list the root projects a task can be moved to.
     */
    private val projectDao = ProjectRepo(application)

    private val taskDao = TaskRepo(application)

    private val tagDao = TagRepo(application)

    /**
     * Saves time records and supplies the focus summary read in loadTaskDetails.
     */
    private val trackDao = TrackTimeRecordRepo(application)

    /**
     * 选择的项目
     */
    var project = ObservableField<Project>()

    /**
     * 通知事件
     */
    var messageEvent = LiveEvent<String>()

    /**
     * 项目列表
     */
    var projectList = LiveEvent<List<Project>>()

    /**
     * 当前显示的task
     */
    var task = ObservableField<Task>()

    /**
     * 是否展示时间文本
     */
    var dateTextShow = ObservableField<Boolean>()

    /**
     * 子任务列表
     */
    var subTasks = ObservableArrayList<SubTask>()

    /**
     * Bound tag list. After replaceTags it always ends with an extra "添加标签" entry, which realTags
     * leaves out.
     */
    var tags = ObservableArrayList<Tag>()

    /**
     * Set only from the focus summary in loadTaskDetails.
     */
    var trackDuration = ObservableField<String>()

    var focusTimes = ObservableLong()

    var toastEvent2 = LiveEvent<String>()

    /**
     * Date parts with 1-based months. Hour and minute stay null for date-only values.
     * fillDateFields and updateDateTime only assign to these fields and never clear them, so a
     * task without a start or end date keeps whatever parts were set before.
     */
    var startYear: Int? = null
    var startMonth: Int? = null
    var startDay: Int? = null
    var startHour: Int? = null
    var startMinute: Int? = null
    var endYear: Int? = null
    var endMonth: Int? = null
    var endDay: Int? = null
    var endHour: Int? = null
    var endMinute: Int? = null

    /**
     * Becomes true once any edit has been saved or queued. Nothing shown here resets it.
     */
    var loaded = false

    /**
     * Fires on every set() and notifyChange() of `task`, so dateTextShow follows the current task.
     * A null task gives false.
     */
    init {
        task.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val t = task.get()
                dateTextShow.set(t?.isDateTextShow() ?: false)
            }
        })
    }

    /**
     * Each of startTime and endTime is parsed as a date-time first, with DATE_PATTERN as the
     * fallback. Calendar's 0-based month is shifted, so January (0) is stored as 1. Hour and
     * minute are copied only when the task includes a time.
     */
    private fun fillDateFields(task: Task?) {
        task?.let {
            val start = it.startTime?.let { s -> s.parseDateTime() ?: s.parseDate(DATE_PATTERN) }
            val end = it.endTime?.let { s -> s.parseDateTime() ?: s.parseDate(DATE_PATTERN) }
            start?.let { date ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                startYear = calendar.get(Calendar.YEAR)
                startMonth = calendar.get(Calendar.MONTH) + 1
                startDay = calendar.get(Calendar.DAY_OF_MONTH)
                if (it.isIncludeTime()) {
                    startHour = calendar.get(Calendar.HOUR_OF_DAY)
                    startMinute = calendar.get(Calendar.MINUTE)
                }
            }
            end?.let { date ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                endYear = calendar.get(Calendar.YEAR)
                endMonth = calendar.get(Calendar.MONTH) + 1
                endDay = calendar.get(Calendar.DAY_OF_MONTH)
                if (it.isIncludeTime()) {
                    endHour = calendar.get(Calendar.HOUR_OF_DAY)
                    endMinute = calendar.get(Calendar.MINUTE)
                }
            }
        }
    }

    private fun markLoaded() {
        loaded = true
    }

    /**
     * 完成任务
     */
    fun completeTask() {
        // The bound task is changed before saving, so the UI already shows it as done when
        // task.notifyChange() runs. doneTime is a date-only string.
        val currentTask = task.get() ?: return
        currentTask.setDone(true)
        currentTask.doneTime = Date().formatDate()
        launchIO {
            taskDao.updateTask(currentTask)
            launchUI {
                task.notifyChange()
                markLoaded()
            }
        }
    }

    /**
     * Undoes completeTask, clearing doneTime as well as the done flag.
     */
    fun reopenTask() {
        val currentTask = task.get() ?: return
        currentTask.setDone(false)
        currentTask.doneTime = null
        launchIO {
            taskDao.updateTask(currentTask)
            launchUI {
                task.notifyChange()
                markLoaded()
            }
        }
    }

    /**
     * 更新任务的开始和截止日期
     */
    fun updateTimeRange(startDateText: String?, endDateText: String?) {
        // Inputs are slash-format dates that get reformatted by formatDate. Text that does not
        // parse becomes null, which clears that date. The date text is hidden only when both
        // results are empty. `task` is not notified here.
        val currentTask = task.get() ?: return
        val normalizedStart = startDateText?.parseSlashDate()?.formatDate()
        val normalizedEnd = endDateText?.parseSlashDate()?.formatDate()
        dateTextShow.set(!(TextUtils.isEmpty(normalizedStart) && TextUtils.isEmpty(normalizedEnd)))
        launchIO {
            currentTask.startTime = normalizedStart
            currentTask.endTime = normalizedEnd
            taskDao.updateTask(currentTask)
            markLoaded()
        }
    }

    /**
     * The parts are stored even when no task is bound. With a task, start and end are rebuilt via
     * getStartDate/getEndDate, and a missing year, month or day gives a null time. includeTime
     * depends only on the start hour and minute: a 9:30 start with a date-only end sets it to
     * true.
     */
    fun updateDateTime(
        startYear: Int?,
        startMonth: Int?,
        startDay: Int?,
        startHour: Int?,
        startMinute: Int?,
        endYear: Int?,
        endMonth: Int?,
        endDay: Int?,
        endHour: Int?,
        endMinute: Int?
    ) {
        this.startYear = startYear
        this.startMonth = startMonth
        this.startDay = startDay
        this.startHour = startHour
        this.startMinute = startMinute
        this.endYear = endYear
        this.endMonth = endMonth
        this.endDay = endDay
        this.endHour = endHour
        this.endMinute = endMinute
        val currentTask = task.get() ?: return
        currentTask.startTime = getStartDate()?.formatDateTime()
        currentTask.endTime = getEndDate()?.formatDateTime()
        currentTask.setIncludeTime(startHour != null && startMinute != null)
        launchIO {
            taskDao.updateTask(currentTask)
            launchUI {
                task.notifyChange()
                markLoaded()
            }
        }
    }

    /**
     * 更新一个任务
     */
    fun updateTask(
        taskTitle: String,
        taskNotes: String,
        taskDate: String,
        taskEndDate: String,
        tags: ArrayList<Tag>?,
        subTasks: List<SubTask>?,
        event: String = ""
    ) {
        // Overwrites title, note, both dates, subtasks and tags together. The loading indicator
        // covers the save, and `event` (empty by default) is posted to messageEvent after it.
        val currentTask = task.get() ?: return
        showLoading()
        val normalizedStartDate = taskDate.parseSlashDate()?.formatDate()
        val normalizedEndDate = taskEndDate.parseSlashDate()?.formatDate()

        currentTask.let {
            it.title = taskTitle
            it.note = taskNotes
            it.startTime = normalizedStartDate
            it.endTime = normalizedEndDate
            it.subTask = subTasks
            it.updateTag(tags)
        }
        launchIO {
            taskDao.updateTask(currentTask)
            launchUI {
                hideLoading()
                markLoaded()
                messageEvent.post(event)
            }
        }
    }

    /**
     * 加载项目列表
     */
    fun loadProjects() {
        // The list is looked up with the session token and delivered through projectList.
        launchIO {
            val list = projectDao.listRootProjects(getToken())
            launchUI {
                projectList.post(list)
            }
        }
    }

    /**
     * 将任务移动到另一个项目
     */
    fun moveToProject(project: Project?, task: Task?) {
        // Acts on the task passed in, which may differ from `task`. A project without a pid leaves
        // the task's pid empty. `project` is updated at once, before the save.
        if (project == null) return
        if (task == null) return
        this.project.set(project)
        task.pid = project.pid ?: ""
        launchIO {
            taskDao.updateTask(task)

            launchUI {
                showToast("移动到${project.name}")
                markLoaded()
            }
        }
    }

    /**
     * 归档任务
     */
    fun archiveTask() {
        // The task is read inside the IO block. "archive_success" is posted even when no task is
        // bound.
        launchIO {
            val currentTask = task.get()
            if (currentTask != null) {
                currentTask.setArchived(true)
                currentTask.archivedTime = Date().formatDate()
                taskDao.updateTask(currentTask)
            }
            launchUI {
                markLoaded()
                messageEvent.post("archive_success")
            }
        }
    }

    /**
     * 移除任务
     */
    fun deleteTask() {
        // "delete_success" is posted even when no task is bound.
        launchIO {
            task.get()?.let { taskDao.deleteTask(it) }
            launchUI {
                markLoaded()
                messageEvent.post("delete_success")
            }
        }
    }

    /**
     * 拖动子任务后调整顺序并重新编号
     */
    fun reorderSubTasks(fromPosition: Int, toPosition: Int, items: List<SubTask>) {
        // Moves the dragged subtask through adjacent swaps in the task's own subtask list. For
        // example, from 1 to 3 does swap(1,2) and then swap(2,3), so items 2 and 3 shift up one
        // place. orderId values are then renumbered 0..n-1 in list order.
        val currentTask = task.get() ?: return
        val temp1 = currentTask.subTask
        var position = fromPosition
        val list = items
        if (list.isEmpty()) return
        if (fromPosition < toPosition) {
            while (position < toPosition) {
                Collections.swap(temp1, position, position + 1)
                position += 1
            }
        } else {
            val targetPosition = toPosition
            while (position > targetPosition) {
                Collections.swap(temp1, position, position - 1)
                position -= 1
            }
        }
        var sortOrderIndex = 0
        temp1?.forEach { subTask ->
            val id = sortOrderIndex
            sortOrderIndex += 1
            subTask.orderId = id
        }
        launchIO {
            taskDao.updateTask(currentTask)
            launchUI {
                task.notifyChange()
            }
        }
    }

    /**
     * Observers are notified before the save, so the priority shows at once.
     */
    fun updatePriority(priority: Int) {
        val currentTask = task.get() ?: return
        currentTask.priority = priority
        task.notifyChange()
        launchIO {
            taskDao.updateTask(currentTask)
            markLoaded()
        }
    }

    /**
     * 更新子任务
     */
    fun updateSubTask(subTask: SubTask?) {
        // The subtask is saved together with the bound task through updateTaskWithSubTask.
        if (subTask == null) return
        val currentTask = task.get() ?: return
        launchIO {
            taskDao.updateTaskWithSubTask(currentTask, subTask)
            launchUI {
                markLoaded()
            }
        }
    }

    /**
     * Returns a new list without the placeholder. The match is by name, so a real tag named "添加标签"
     * is dropped too.
     */
    val realTags: ArrayList<Tag>
        get() {
            return ArrayList(tags.filter { it.name != "添加标签" })
        }

    /**
     * 更新标签
     */
    fun updateTags(tags: ArrayList<Tag>?) {
        // Tags are applied to the task inside the IO block, just before the save.
        val currentTask = task.get() ?: return
        showLoading()
        launchIO {
            currentTask.updateTag(tags)
            taskDao.updateTask(currentTask)
            launchUI {
                hideLoading()
                markLoaded()
                messageEvent.post("success")
            }

        }
    }


    /**
     * 绑定一个任务
     */
    fun bindTid(tid: String) {
        // Looks up the task by tid and the session token. A null result is still passed on to
        // bindTask.
        launchIO {
            val task = taskDao.getTask(tid, getToken())
            launchUI { bindTask(task) }
        }
    }

    /**
     * Shows the given task at once. subTasks is replaced only when the task carries subtasks, and
     * loadTaskDetails later replaces both with fresh data.
     */
    fun bindTask(task: Task?) {
        this.task.set(task)
        task?.subTask?.let {
            subTasks.clear()
            subTasks.addAll(it)
        }
        loadTaskDetails(task)
    }

    /**
     * The record's duration is integer-divided by 1000 in place before saving: 90500 becomes 90,
     * and null becomes 0. After the EventBus post the task is reloaded so the focus totals update.
     */
    fun addTrackRecord(trackTimeRecord: TrackTimeRecordDetail) {
        launchIO {
            trackTimeRecord.duration = (trackTimeRecord.duration ?: 0L) / 1000
            trackDao.saveTrackRecordDetail(trackTimeRecord)
            launchUI {
                showToast("时间记录添加成功")
                EventBus.getDefault().post(TimeRecordAddedEvent())
                loadTaskDetails(task.get())
            }
        }
    }

    /**
     * All four reads run in the IO block and are keyed by the task's tid and uid. On the UI side
     * the fresh task gets its subtasks and tags attached before it replaces `task`, which triggers
     * the init callback. Tags and date parts are then refreshed from it.
     */
    private fun loadTaskDetails(task: Task?) {
        launchIO {
            if (task != null) {
                // A task deleted meanwhile has no row: the task shown stays as it is.
                val detailedTask = taskDao.getTask(task.tid, task.uid) ?: return@launchIO
                val taskDetailTags: List<Tag> = tagDao.getTagsForTask(task.tid, task.uid)
                val subTasks = taskDao.getSubTasks(task.tid, task.uid)
                val focus = trackDao.getTaskFocusSummary(task.tid, task.uid)
                launchUI {
                    trackDuration.set(focus.trackDurationTotal)
                    this@TaskDetailViewModel.focusTimes.set(focus.focusTimes)
                    detailedTask.subTask = subTasks
                    detailedTask.updateTag(taskDetailTags)
                    this@TaskDetailViewModel.task.set(detailedTask)
                    this@TaskDetailViewModel.subTasks.clear()
                    this@TaskDetailViewModel.subTasks.addAll(subTasks)
                    replaceTags(taskDetailTags as MutableList<Tag>)
                    fillDateFields(detailedTask)
                }
            }
        }
    }

    /**
     * 替换标签列表，末尾追加“添加标签”入口
     */
    fun replaceTags(taskTags: MutableList<Tag>) {
        // The placeholder entry with its fixed color is always appended last.
        this.tags.clear()
        this.tags.addAll(taskTags)
        this.tags.add(Tag("添加标签", "#63606F"))
    }

    /**
     * Saves the given task as it is, without notifying `task`.
     */
    fun persistTask(task: Task?) {
        if (task == null) return
        launchIO {
            taskDao.updateTask(task)
            markLoaded()
        }
    }

    /**
     * Needs year, month and day, otherwise it returns null even if hour and minute are set. The
     * calendar starts at the current time. Without hour and minute, the time of day comes from
     * now, and the seconds always do, since only milliseconds are zeroed. A month of 3 becomes
     * Calendar.MONTH 2.
     */
    fun getEndDate(): Date? {
        val calendar = if (endYear != null && endMonth != null && endDay != null) {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, endYear!!)
                // Calendar 的月份从 0 开始
                set(Calendar.MONTH, endMonth!! - 1)
                set(Calendar.DAY_OF_MONTH, endDay!!)
            }
        } else {
            null
        }
        if (endHour != null && endMinute != null) {
            calendar?.set(Calendar.HOUR_OF_DAY, endHour!!)
            calendar?.set(Calendar.MINUTE, endMinute!!)
        }
        calendar?.set(Calendar.MILLISECOND, 0)
        return calendar?.time
    }

    /**
     * Same steps as getEndDate, applied to the start parts.
     */
    fun getStartDate(): Date? {
        val calendar = if (startYear != null && startMonth != null && startDay != null) {
            // Calendar 的月份从 0 开始，需要 -1
            Calendar.getInstance().apply {
                set(Calendar.YEAR, startYear!!)
                set(Calendar.MONTH, startMonth!! - 1)
                set(Calendar.DAY_OF_MONTH, startDay!!)
            }
        } else {
            null
        }

        if (startHour != null && startMinute != null) {
            calendar?.set(Calendar.HOUR_OF_DAY, startHour!!)
            calendar?.set(Calendar.MINUTE, startMinute!!)
        }
        calendar?.set(Calendar.MILLISECOND, 0)
        return calendar?.time
    }
}
