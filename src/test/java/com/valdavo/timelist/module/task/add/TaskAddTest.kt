/*
 * Exercises the add-task dialog from the home list: a required title, date and priority, note and
 * time, the trial cap on tasks, and a task with a project, a tag and sub-tasks. Each test logs in
 * as a guest and usually makes one project with enterWithProject. It then opens the dialog through
 * LoginSteps and clicks through its bottom bar. Saved results are read back through TaskRepo
 * inside io, using the tasks helper. Because saving finishes on other threads, waitFor polls until
 * the task shows up or the dialog has closed.
 */
package com.valdavo.timelist.module.task.add

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProjectDrawerItemBinding
import app.repo.TagRepo
import app.repo.TaskRepo
import app.repo.io
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.list2.TaskListFragment2
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import com.valdavo.timelist.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TimeListServer
import java.util.Calendar

/** From the launcher: the add-task dialog as the home list opens it, for a trial user's project. */
@RunWith(RobolectricTestRunner::class)
class TaskAddTest {

    private val driver = AppDriver()

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    /** No title is refused; a title typed and the send button: the task is saved in the project and the dialog closes. */
    @Test
    fun addTaskWithATitle() {
        val (main, project) = enterWithProject("工作")
        val dialog = LoginSteps.openAddTaskDialog(driver, main, project)
        // With the title still empty, the add button must give a toast and leave the dialog open.
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        driver.settle()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        dialog.mBinding.normalView.taskTitleEdit.setText("写周报")
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        // Waits both for the task to be stored and for the dialog to be removed, so the success
        // toast is already shown when it is checked.
        waitFor { tasks(project).isNotEmpty() && !dialog.isAdded }
        val task = tasks(project).single()
        assertEquals("写周报", task.title)
        assertEquals(project.pid, task.pid)
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }

    /** The bottom bar's date button: tomorrow picked in the calendar, then a priority from the picker. */
    @Test
    fun addTaskWithDateAndPriority() {
        val (main, project) = enterWithProject("生活")
        val dialog = LoginSteps.openAddTaskDialog(driver, main, project)
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.dateBtn).performClick()
        driver.settle()
        // The date sheet is a child of the add dialog under "date_pick".
        val picker = dialog.childFragmentManager.findFragmentByTag("date_pick") as TaskDatePickBottomSheetDialog
        // Adding one day with Calendar carries over the end of a month or year.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        LoginSteps.tapDay(driver, picker.requireView().findViewById(R.id.calendarView), tomorrow)
        picker.requireView().findViewById<View>(R.id.sureBtn).performClick()
        driver.settle()
        // Calendar months count from 0, so 1 is added; the text has no zero padding, and MONTH 0
        // on day 7 gives "/1/7" after the year.
        val day = "${tomorrow[Calendar.YEAR]}/${tomorrow[Calendar.MONTH] + 1}/${tomorrow[Calendar.DAY_OF_MONTH]}"
        assertEquals(day, dialog.mBinding.normalView.taskAddDateView.findViewById<TextView>(R.id.taskStartDateText).text.toString())

        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.priorityBtn).performClick()
        val priorities = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Selects list position 4 (id 4); the saved task's priority must then be 4.
        priorities.listView.performItemClick(null, 4, 4)
        driver.settle()

        dialog.mBinding.normalView.taskTitleEdit.setText("看牙医")
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        waitFor { tasks(project).isNotEmpty() }
        val task = tasks(project).single()
        assertEquals(4, task.priority)
        // %tF formats the Calendar as year-month-day, matched against the first 10 characters of
        // startTime.
        assertEquals(String.format("%tF", tomorrow), task.startTime!!.substring(0, 10))
    }

    /** A note from the bottom bar's note button and a time from the date sheet's time switch and clock. */
    @Test
    fun addTaskWithNoteAndTime() {
        val (main, project) = enterWithProject("出行")
        val dialog = LoginSteps.openAddTaskDialog(driver, main, project)
        dialog.mBinding.normalView.taskTitleEdit.setText("办护照")
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.descBtn).performClick()
        dialog.mBinding.normalView.taskDescEdit.setText("带身份证")
        // LoginSteps.pickTime is given 9 and 30; the saved startTime must read "09:30" in
        // characters 11 to 15.
        LoginSteps.pickTime(driver, dialog, 9, 30)
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        waitFor { tasks(project).isNotEmpty() }
        val task = tasks(project).single()
        assertEquals("带身份证", task.note)
        assertEquals("09:30", task.startTime!!.substring(11, 16))
    }

    /** A trial user past 100 tasks: the dialog refuses with the code's message and saves nothing. */
    @Test
    fun trialUserCannotExceedTheTaskCap() {
        val (main, project) = enterWithProject("学习")
        val repo = TaskRepo(main.application)
        val uid = UserSession.instance.uid
        // 101 tasks with ids t0 to t100 are saved straight through the repo on io, bypassing the
        // dialog, so the cap is already exceeded before the dialog opens.
        io { repeat(101) { repo.saveTask(Task("t$it", "任务$it", null, project.pid!!, uid)) } }
        val dialog = LoginSteps.openAddTaskDialog(driver, main, project)
        dialog.mBinding.normalView.taskTitleEdit.setText("第102个")
        val toasts = ShadowToast.shownToastCount()
        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        waitFor { ShadowToast.shownToastCount() > toasts }
        // The refusal shows this toast; afterwards the count stays at 101, the dialog stays open,
        // and the new title is not found.
        assertEquals("任务数量已到试用上线，请登陆解锁更多功能", ShadowToast.getTextOfLatestToast())
        assertEquals(101, tasks(project).size)
        assertTrue(dialog.isAdded)
        assertFalse(tasks(project).any { it.title == "第102个" })
    }

    /**
     * From the home tab's add button: a project picked with the form's project button, a tag from the
     * tag dialog and two sub-tasks; the task shows in that project's list and keeps all three.
     */
    @Test
    fun addTaskWithProjectTagAndSubTasks() {
        val main = GuestLogin.toMain(driver) as MainActivity
        val project = LoginSteps.addProject(driver, main, "工作")
        val uid = UserSession.instance.uid
        // The tag is stored directly for this user, so the tag dialog can list it.
        io { TagRepo(main.application).addTag(Tag("紧急", "#f03434", uid)) }
        // The inbox is opened first so the home tab's add button opens the dialog without a
        // project already chosen.
        main.findViewById<View>(R.id.inbox).performClick()
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME) as TaskListFragment2
        main.findViewById<View>(R.id.taskAddBtn).performClick()
        driver.settle()
        // The dialog is a child of the home fragment, under "add_task".
        val dialog = home.childFragmentManager.findFragmentByTag("add_task") as TaskAddDialog
        val form = dialog.mBinding.normalView
        form.taskTitleEdit.setText("发布版本")

        form.selectedProject.performClick()
        driver.settle()
        val projects = dialog.childFragmentManager.findFragmentByTag("move_to_dialog")!!.requireView()
        // The project list loads asynchronously, so the test waits for "工作" before tapping it.
        waitFor { LoginSteps.find(projects, "工作") != null }
        GuestLogin.clickText(projects, "工作")
        driver.settle()

        dialog.mBinding.bottomActionLayout.findViewById<View>(R.id.tagBtn).performClick()
        driver.settle()
        val tags = dialog.childFragmentManager.findFragmentByTag("tag_add")!!.requireView()
        waitFor { LoginSteps.find(tags, "紧急") != null }
        GuestLogin.clickText(tags, "紧急")
        // The tag dialog's sure button applies the checked tag to the form.
        tags.findViewById<View>(R.id.sureBtn).performClick()
        driver.settle()

        val bar = dialog.mBinding.bottomActionLayout
        listOf("写更新说明", "打包").forEach { title ->
            bar.findViewById<View>(R.id.subTaskBtn).performClick()
            // Each sub-task button click appends a row; the newest is the last child, and its
            // second child is the title field.
            val row = form.subTaskLayout.getChildAt(form.subTaskLayout.childCount - 1) as ViewGroup
            (row.getChildAt(1) as EditText).setText(title)
        }
        bar.findViewById<View>(R.id.taskAddBtn).performClick()
        waitFor { tasks(project).isNotEmpty() && !dialog.isAdded }

        val task = tasks(project).single()
        assertEquals("发布版本", task.title)
        // Tags and sub-tasks are read back from the repos, and the sub-tasks must keep the order
        // in which they were typed.
        assertEquals(listOf("紧急"), io { TagRepo(main.application).getTagsForTask(task.tid, uid) }.map { it.name })
        assertEquals(listOf("写更新说明", "打包"), io { TaskRepo(main.application).getSubTasks(task.tid, uid) }.map { it.title })
        val drawer = main.projectListDrawerMenu.findViewById<RecyclerView>(R.id.pageListView)
        (0 until drawer.childCount).map { DataBindingUtil.getBinding<ProjectDrawerItemBinding>(drawer.getChildAt(it))!! }
            .first { it.project?.name == "工作" }.itemLayout.performClick()
        val list = home.delegate!!.dataBinding.taskListView
        waitFor { LoginSteps.find(list, "发布版本") != null }
    }

    /** Guest login, then a project made with the drawer's add button (a trial user may keep one). */
    private fun enterWithProject(name: String): Pair<MainActivity, Project> {
        val main = GuestLogin.toMain(driver) as MainActivity
        // A trial user may keep only one project, so each test makes just this one.
        return main to LoginSteps.addProject(driver, main, name)
    }

    private fun tasks(project: Project): List<Task> = io {
        // Reads the project's undone tasks ordered by date, passing 500 and 0 as the last two
        // arguments.
        TaskRepo(RuntimeEnvironment.getApplication()).loadPagedTasks(UserSession.instance.uid, Task.UNDONE, project.pid!!, Task.ORDER_BY_DATE, 500, 0)
    }


    /**
     * Delegates to LoginSteps.waitFor with "the add dialog" as the label.
     */
    private fun waitFor(condition: () -> Boolean): Activity? = LoginSteps.waitFor(driver, "the add dialog", condition)
}
