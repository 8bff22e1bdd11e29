/*
 * Collects the start and end dates and times picked while creating a task and turns them into a
 * saved task. Pickers call setDateTimes, which stores ten nullable fields and posts updateEvent so
 * the screen can redraw from startDateText and endDateText. The reset methods tidy partial picks
 * before use. add works on the IO side: it checks the trial limit and the project, builds a Task,
 * replaces its start and end with the picked fields through applyDates, links the sub tasks, saves
 * with the shared tags, schedules a one-shot reminder, then posts successEvent and a
 * TaskChangeEvent on the UI side.
 */
package com.valdavo.timelist.module.task.add

import android.app.Application
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.remind.RemindRepeatMode
import com.valdavo.timelist.utilities.ShortUuid
import ee.ReminderScheduler
import event.TaskChangeEvent
import livedata.LiveEvent
import org.greenrobot.eventbus.EventBus
import app.repo.CountDownRepo
import app.repo.ProjectRepo
import app.repo.TaskRepo
import app.timelist.request.ApiRequestBase
import app.util.formatDateTime
import app.viewmodel3.launchIO
import app.viewmodel3.launchUI
import java.util.Calendar
import java.util.Date

class TaskAddViewModel(application: Application) : ApiRequestBase(application) {

    private val taskRepo: TaskRepo = TaskRepo(application)
    private val projectRepo: ProjectRepo = ProjectRepo(application)
    private val countDownRepo: CountDownRepo = CountDownRepo(application)
    var endDate: Date? = null
    var startDate: Date? = null
    var selectedDate: Date? = null
    /**
     * Passed to taskRepo.saveTask as it stands, so it may still be null there.
     */
    var tags: ArrayList<Tag>? = null
    var isPinned = false
    var isHidden = false
    var selectedTagIndex = 0
    /**
     * Not read by add, whose parameter of the same name shadows it.
     */
    var reminderTime: Long? = null
    var priority = Task.P_NONE
    var progressValue = 0
    var successEvent = LiveEvent<String>()
    var tipEvent = LiveEvent<String>()
    var updateEvent = LiveEvent<String>()

    /**
     * Months here are 1-based: resetDatePick stores Calendar.MONTH + 1 and the DateTime builders
     * subtract 1 again.
     */
    var startYear: Int? = null
    var startMonth: Int? = null
    var startDay: Int? = null
    var endYear: Int? = null
    var endMonth: Int? = null
    var endDay: Int? = null
    var startHour: Int? = null
    var startMinute: Int? = null
    var endHour: Int? = null
    var endMinute: Int? = null


    fun setDateTimes(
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
        // Posted only after all ten fields are stored, so observers read a complete set.
        updateEvent.post("update")
    }

    fun endDateText(): String? {
        var text: String? = null
        // The date part needs all three fields; the time part needs both hour and minute and a date.
        if (endYear != null && endMonth != null && endDay != null) {
            // Numbers are not padded: month 3, day 5, hour 9 and minute 7 give ".../3/5 9:7".
            text = "$endYear/$endMonth/$endDay"
        }
        if (text != null && endHour != null && endMinute != null) {
            text = "$text $endHour:$endMinute"
        }
        return text
    }

    fun startDateText(): String? {
        var text: String? = null
        if (startYear != null && startMonth != null && startDay != null) {
            text = "$startYear/$startMonth/$startDay"
        }
        if (text != null && startHour != null && startMinute != null) {
            text = "$text $startHour:$startMinute"
        }
        return text
    }

    /**
     * A start date not fully picked yet is taken from the guessed date (selectedDate), else today.
     */
    fun resetDatePick() {
        // A complete start date already picked is kept as it is.
        if (startYear != null && startMonth != null && startDay != null) return
        val calendar = Calendar.getInstance()
        selectedDate?.let { calendar.time = it }
        startYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        startMonth = calendar.get(Calendar.MONTH) + 1
        startDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /** An hour without a minute (or the reverse) counts as no time. */
    fun resetTimePick() {
        if (startHour == null || startMinute == null) { startHour = null; startMinute = null }
        if (endHour == null || endMinute == null) { endHour = null; endMinute = null }
    }

    /** An end date not fully picked is no range: end date and time are dropped. */
    fun resetRange() {
        if (endYear != null && endMonth != null && endDay != null) return
        endYear = null; endMonth = null; endDay = null; endHour = null; endMinute = null
    }

    fun add(
        projectId: String?,
        taskTitle: String,
        taskDesc: String,
        taskDate: Date,
        taskPriority: Int,
        reminderTime: Long?,
        subTasks: List<SubTask>? = null,
    ) {
        launchIO {
            // Checked before the project, and the early return posts no successEvent.
            if (getUserInfo()?.isTrial() == true && taskRepo.hasTooManyTasks()) {
                showToast("任务数量已到试用上线，请登陆解锁更多功能")
                return@launchIO
            }

            if (projectId == null) {
                showToast("请先选择清单")
                return@launchIO
            }

            var remindTime: String? = null
            reminderTime?.also {
                remindTime = Date(it).formatDateTime()
            }

            // Both times start out from taskDate, but applyDates below replaces each one, with
            // null when that side has no full date picked.
            val startDateTime = taskDate.formatDateTime()

            val endDateTime = taskDate.formatDateTime()

            val task = Task(
                ShortUuid.generate(),
                title = taskTitle,
                note = taskDesc,
                pid = projectId,
                uid = getToken(),
                state = 0,
                priority = taskPriority,
                startTime = startDateTime,
                endTime = endDateTime,
                remindTime = remindTime
            )
            applyDates(task)
            // The include-time flag follows only the start hour and minute; an end time does not
            // affect it.
            task.setIncludeTime(startHour != null && startMinute != null)
            subTasks?.forEach {
                it.updateSelfTid(task.tid)
                it.pTid = task.tid
                it.uid = task.uid
                // Read after applyDates, so a task with no start date gives its sub tasks taskDate
                // instead.
                it.date = task.startTime ?: taskDate.formatDateTime()
                it.sv = System.currentTimeMillis()
            }
            taskRepo.saveTask(task, subTasks, tags)
            // The reminder picked in the dialog goes off once, as the task's alarm.
            reminderTime?.let {
                // The request code comes from the tid hash, so each task maps to one alarm slot;
                // title and note become the reminder text.
                ReminderScheduler.schedule(getApplication(), task.tid.hashCode(), it, task.title, task.note, RemindRepeatMode.NO_REPEAT.value)
            }
            // Events are posted only after saveTask has returned, so listeners that reload see the
            // new task.
            launchUI {
                successEvent.post("success")
                EventBus.getDefault().post(TaskChangeEvent())
            }
        }
    }

    /**
     * Must run after the Task is built and before the sub tasks copy task.startTime.
     */
    private fun applyDates(task: Task) {
        val start = startDateTime()
        val end = endDateTime()
        task.startTime = start?.let { it.formatDateTime() }
        task.endTime = end?.let { it.formatDateTime() }
    }

    fun startDateTime(): Date? {
        var date: Calendar? = null
        if (startYear != null && startMonth != null && startDay != null) {
            // The day starts at 00:00:00.000, so a date with no time means midnight; month 3 is
            // set as Calendar month 2.
            date = Calendar.getInstance().apply {
                set(Calendar.YEAR, startYear!!)
                set(Calendar.MONTH, startMonth!! - 1)
                set(Calendar.DAY_OF_MONTH, startDay!!)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
        // With an hour and minute but no full date, date is still null and the result stays null.
        if (startHour != null && startMinute != null) {
            date?.set(Calendar.HOUR_OF_DAY, startHour!!)
            date?.set(Calendar.MINUTE, startMinute!!)
        }
        return date?.time
    }

    /**
     * Same steps as startDateTime, but on the end fields, so an end date with no time also means
     * midnight.
     */
    fun endDateTime(): Date? {
        var date: Calendar? = null
        if (endYear != null && endMonth != null && endDay != null) {
            date = Calendar.getInstance().apply {
                set(Calendar.YEAR, endYear!!)
                set(Calendar.MONTH, endMonth!! - 1)
                set(Calendar.DAY_OF_MONTH, endDay!!)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
        if (endHour != null && endMinute != null) {
            date?.set(Calendar.HOUR_OF_DAY, endHour!!)
            date?.set(Calendar.MINUTE, endMinute!!)
        }
        return date?.time
    }


}
