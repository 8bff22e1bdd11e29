package com.valdavo.timelist.module.task.detail

import android.app.Activity
import android.net.Uri
import com.valdavo.timelist.db.entry.SubTask
import app.util.CoverImageLoader
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskArchiveFragmentBinding
import app.repo.ProjectRepo
import app.repo.TaskRepo
import app.repo.TagRepo
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.archive.TaskArchiveActivity
import com.valdavo.timelist.module.task.cover.TaskCoverActivity
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.valdavo.timelist.common.ui.TLToolBarLayout
import com.valdavo.timelist.module.task.add.TaskAddDialog
import com.valdavo.timelist.module.task.list2.TaskListFragment2
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import java.util.Calendar
import server.TimeListServer

/** Jobs 11 and 15-19 from the launcher: a task's detail screen and what hangs on it. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailTest {

    private val driver = AppDriver()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        TimeListServer.startShared()
        main = GuestLogin.toMain(driver) as MainActivity
    }

    /** Title, notes and priority edited on the detail screen are kept when leaving it. */
    @Test
    fun editTitleNotesAndPriority() {
        val task = addTask("买菜")
        val detail = open(task)
        val view = detail.window.decorView
        view.findViewById<EditText>(R.id.taskTitle).apply { performClick(); setText("买菜和水果") }
        view.findViewById<EditText>(R.id.taskNotes).setText("超市八点关门")
        view.findViewById<View>(R.id.taskPriorityLayout).performClick()
        driver.settle()
        GuestLogin.clickText(dialog(detail, "priority").requireView(), "重要且紧急")
        driver.settle()
        detail.onBackPressed()
        val saved = waitForTask(task) { it.title == "买菜和水果" && it.priority == 4 }
        assertEquals("超市八点关门", saved.note)
    }

    /** The title shows in the theme's text colour (not transparent), under one toolbar with a back icon. */
    @Test
    fun titleShowsUnderOneToolbar() {
        val detail = open(addTask("买菜"))
        assertNotEquals(0, Color.alpha(detail.findViewById<EditText>(R.id.taskTitle).currentTextColor))
        val toolbars = views(detail.window.decorView).filterIsInstance<TLToolBarLayout>()
        assertEquals(1, toolbars.size)
        assertNotNull(toolbars[0].getTitleLeftIc().drawable)
    }

    /** A task added from the home's add button with a time: tapped in the list, the detail's date row shows date and time. */
    @Test
    fun dateAndTimeFromTheAddDialogShow() {
        main.findViewById<View>(R.id.inbox).performClick()
        main.findViewById<View>(R.id.taskAddBtn).performClick()
        driver.settle()
        val add = home().childFragmentManager.findFragmentByTag("add_task") as TaskAddDialog
        add.mBinding.normalView.taskTitleEdit.setText("看牙医")
        LoginSteps.pickTime(driver, add, 9, 30)
        add.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        val list = home().delegate!!.dataBinding.taskListView
        waitFor { LoginSteps.find(list, "看牙医") != null }
        GuestLogin.clickText(list, "看牙医")
        val detail = driver.settle() as TaskDetailActivity
        val day = detail.findViewById<TextView>(R.id.startDateView)
        waitFor { day.text.isNotEmpty() }
        assertEquals("09:30", detail.findViewById<TextView>(R.id.startTimeView).text.toString())
        assertEquals(String.format("%tY/%<tm/%<td", Calendar.getInstance()), day.text.toString())
    }

    /** The date row opens the date sheet; the day picked there is the task's date and shows on the row. */
    @Test
    fun changeTheDateFromTheDateRow() {
        val task = addTask("交房租")
        val detail = open(task)
        detail.findViewById<View>(R.id.dateLayout).performClick()
        driver.settle()
        val picker = dialog(detail, "date_pick") as TaskDatePickBottomSheetDialog
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        LoginSteps.tapDay(driver, picker.requireView().findViewById(R.id.calendarView), tomorrow)
        picker.requireView().findViewById<View>(R.id.sureBtn).performClick()
        waitForTask(task) { it.startTime?.startsWith(String.format("%tF", tomorrow)) == true }
        waitFor { detail.findViewById<TextView>(R.id.startDateView).text.toString() == String.format("%tY/%<tm/%<td", tomorrow) }
    }

    /** A title changed on the detail opened from the home list shows in the list after leaving. */
    @Test
    fun homeListShowsTheChangeAfterLeaving() {
        addTask("洗车")
        main.findViewById<View>(R.id.inbox).performClick()
        val list = home().delegate!!.dataBinding.taskListView
        waitFor { LoginSteps.find(list, "洗车") != null }
        GuestLogin.clickText(list, "洗车")
        val detail = driver.settle() as TaskDetailActivity
        detail.findViewById<EditText>(R.id.taskTitle).setText("洗车打蜡")
        detail.onBackPressed()
        waitFor { LoginSteps.find(list, "洗车打蜡") != null }
    }

    /** The detail's done box completes the task and, tapped again, reopens it. */
    @Test
    fun completeAndReopen() {
        val task = addTask("写日报")
        val detail = open(task)
        val done = detail.findViewById<CheckBox>(R.id.taskDoneCheckBox)
        done.performClick()
        waitForTask(task) { it.isDone() }
        done.performClick()
        waitForTask(task) { !it.isDone() }
    }

    /** A sub task added on the detail screen is kept (Enter on it opens the next row), and ticking it marks it done. */
    @Test
    fun addAndCheckSubTask() {
        val task = addTask("搬家")
        val detail = open(task)
        detail.findViewById<View>(R.id.addSubTaskEmptyView).performClick()
        driver.settle()
        val list = detail.findViewById<RecyclerView>(R.id.subTaskListView)
        val first = list.getChildAt(0).findViewById<EditText>(R.id.subTaskEditText)
        first.setText("打包书")
        // Enter on the last row adds a row below it, and typing goes on there.
        first.requestFocus()
        first.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        driver.settle()
        assertTrue(list.getChildAt(1).findViewById<EditText>(R.id.subTaskEditText).hasFocus())
        detail.onBackPressed()
        waitFor { read { repo.getSubTasks(task.tid, task.uid) }.map { it.title } == listOf("打包书") }

        val again = open(task)
        val row = again.findViewById<RecyclerView>(R.id.subTaskListView)
        waitFor { row.childCount == 1 }
        row.getChildAt(0).findViewById<CheckBox>(R.id.subTaskCheckBox).apply { isPressed = true; performClick() }
        waitFor { read { repo.getSubTasks(task.tid, task.uid) }.single().isDone() }
    }

    /** A sub task dragged below the next one keeps its new place, also after leaving the screen. */
    @Test
    fun dragReordersSubTasks() {
        val task = Task(ShortUuid.generate(), title = "装修", note = "", pid = "inbox", uid = UserSession.instance.uid)
        val titles = listOf("买瓷砖", "请工人", "验收")
        background { repo.saveTask(task, titles.mapIndexed { i, title -> SubTask(title = title, orderId = i) }) }
        val detail = open(task)
        val list = detail.findViewById<RecyclerView>(R.id.subTaskListView)
        waitFor { list.childCount == 3 }
        // The finger moves one row and a bit down, so the row passes the next one and stays inside the list.
        val row = list.getChildAt(0)
        LoginSteps.drag(list, row, row.top + row.height * 1.5f + 4f)
        val order = listOf("请工人", "买瓷砖", "验收")
        waitFor { read { repo.getSubTasks(task.tid, task.uid) }.map { it.title } == order }
        detail.onBackPressed()
        waitFor { detail.isFinishing }
        assertEquals(order, read { repo.getSubTasks(task.tid, task.uid) }.map { it.title })
    }

    /** Jobs 17 and 18: moved to a project from the more menu, then archived; the home's archive screen lists it, and unarchived there it is back on the home. */
    @Test
    fun moveToProjectThenArchive() {
        val project = Project("家务", UserSession.instance.uid)
        background { ProjectRepo(driver.app()).saveProject(project) }
        val task = addTask("擦窗")
        val detail = open(task)
        menu(detail, R.id.moveTo)
        GuestLogin.clickText(dialog(detail, "project_select").requireView(), "家务")
        waitForTask(task) { it.pid == project.pid }
        waitFor { ShadowToast.getTextOfLatestToast() == "移动到家务" }

        menu(detail, R.id.archiveBtn)
        waitFor { detail.isFinishing }
        waitForTask(task) { it.isArchived() }

        home().refreshProject(project)
        home().delegate!!.dataBinding.toolbarLayout.getTitleRightIc().performClick()
        driver.settle()
        GuestLogin.clickText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "查看归档任务")
        val archive = driver.settle() as TaskArchiveActivity
        val list = DataBindingUtil.getBinding<TaskArchiveFragmentBinding>(
            archive.supportFragmentManager.fragments.first().requireView()
        )!!.archiveTaskListView
        waitFor { list.childCount == 1 }
        assertNotNull(LoginSteps.find(list, "擦窗"))

        list.getChildAt(0).findViewById<View>(R.id.unArchive).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已移出归档" }
        archive.onBackPressed()
        assertEquals(main, driver.settle())
        waitFor { LoginSteps.find(home().delegate!!.dataBinding.taskListView, "擦窗") != null }
    }

    /** The more menu's cover opens the cover screen; the picked colour becomes the task's cover. */
    @Test
    fun pickACover() {
        val task = addTask("旅行计划")
        val detail = open(task)
        menu(detail, R.id.coverBtn)
        val covers = driver.settle() as TaskCoverActivity
        val group = covers.findViewById<View>(R.id.colorTaskCoverGroupLayout).findViewById<RecyclerView>(R.id.groupCoverLayout)
        waitFor { group.childCount > 0 }
        group.getChildAt(0).performClick()
        assertEquals(detail, driver.settle())
        val saved = waitForTask(task) { !it.cover.isNullOrEmpty() }
        // The first colour of the cover screen (its view model's list) is the one picked.
        assertEquals("#019de1", CoverImageLoader.normalizeColorUri(Uri.parse(saved.cover))?.lowercase())
        waitFor { detail.findViewById<SimpleDraweeView>(R.id.taskCover).hierarchy.hasPlaceholderImage() }
    }

    /** The cover screen stacks its groups and every tile shows; a picture cover picked shows on the detail. */
    @Test
    fun pickAPictureCover() {
        val task = addTask("看星星")
        val detail = open(task)
        menu(detail, R.id.coverBtn)
        // Turned while open: the re-created screen still shows each cover once.
        val covers = driver.recreate() as TaskCoverActivity
        val group = covers.findViewById<View>(R.id.universeTaskCoverGroupLayout)
        val grid = group.findViewById<RecyclerView>(R.id.groupCoverLayout)
        waitFor { grid.childCount == 8 }
        assertEquals(8, grid.adapter!!.itemCount)
        assertTrue(grid.top >= group.findViewById<View>(R.id.groupTitle).bottom)
        assertTrue(views(grid).filterIsInstance<SimpleDraweeView>().all { it.hierarchy.hasPlaceholderImage() })
        grid.getChildAt(0).performClick()
        assertEquals(detail, driver.settle())
        waitForTask(task) { it.cover == "res://tl_task_cover_universe_galaxy_unsplash" }
        waitFor { detail.findViewById<SimpleDraweeView>(R.id.taskCover).hierarchy.hasPlaceholderImage() }
    }

    /** The tag row's add entry, a new tag created in the pick dialog, picked; the task keeps it. */
    @Test
    fun createATagAndTagTheTask() {
        val task = addTask("体检")
        val detail = open(task)
        val tags = detail.findViewById<RecyclerView>(R.id.tagFlexBoxLayout)
        waitFor { LoginSteps.find(tags, "添加标签") != null }
        GuestLogin.clickText(tags, "添加标签")
        driver.settle()
        val pick = dialog(detail, "tag_select")
        val pickList = pick.requireView().findViewById<RecyclerView>(R.id.tagLayout)
        waitFor { LoginSteps.find(pickList, "添加标签") != null }
        GuestLogin.clickText(pickList, "添加标签")
        driver.settle()
        val add = pick.childFragmentManager.findFragmentByTag("add_tag") as DialogFragment
        add.requireView().findViewById<EditText>(com.valdavo.timelist.common.R.id.input_edit).setText("健康")
        add.requireView().findViewById<View>(com.valdavo.timelist.common.R.id.confirm_text).performClick()
        waitFor { LoginSteps.find(pickList, "健康") != null }
        GuestLogin.clickText(pickList, "健康")
        pick.requireView().findViewById<View>(R.id.sureBtn).performClick()
        waitFor { read { TagRepo(driver.app()).getTagsForTask(task.tid, task.uid) }.map { it.name } == listOf("健康") }
        waitFor { LoginSteps.find(tags, "健康") != null }
    }

    private val repo by lazy { TaskRepo(driver.app()) }

    private fun home() = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME) as TaskListFragment2

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun addTask(title: String): Task {
        val task = Task(ShortUuid.generate(), title = title, note = "", pid = "inbox", uid = UserSession.instance.uid)
        background { repo.saveTask(task) }
        return task
    }

    private fun open(task: Task): TaskDetailActivity {
        TaskDetailActivity.start(main.supportFragmentManager.fragments.first(), task, null)
        val detail = driver.settle() as TaskDetailActivity
        waitFor { detail.findViewById<EditText>(R.id.taskTitle).text.isNotEmpty() }
        return detail
    }

    private fun menu(detail: TaskDetailActivity, item: Int) {
        detail.findViewById<View>(R.id.toolbar).findViewById<View>(com.valdavo.timelist.common.R.id.titleRightIc).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        driver.settle()
    }

    private fun dialog(detail: TaskDetailActivity, tag: String): DialogFragment =
        detail.supportFragmentManager.findFragmentByTag("detail")!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment

    private fun waitForTask(task: Task, condition: (Task) -> Boolean): Task {
        var found: Task? = null
        waitFor { read { repo.getTask(task.tid, task.uid) }.also { found = it }?.let(condition) == true }
        return found!!
    }

    private fun background(block: () -> Unit) = Thread(block).apply { start(); join() }

    /** The repositories may not be read on the main thread (Room), so the test reads on another. */
    private fun <T> read(query: () -> T): T {
        var result: T? = null
        background { result = query() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun waitFor(condition: () -> Boolean): Activity? = LoginSteps.waitFor(driver, "the app", condition)
}
