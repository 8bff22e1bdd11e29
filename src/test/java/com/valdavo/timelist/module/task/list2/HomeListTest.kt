package com.valdavo.timelist.module.task.list2

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProjectDrawerItemBinding
import app.databinding.TaskListItemBinding3
import app.repo.ProjectRepo
import app.repo.TaskRepo
import app.repo.TaskRepoNet
import app.repo.io
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.db.TLDatabase
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.module.focus.FocusActivity
import com.valdavo.timelist.module.focus.focusFromRecordTab
import com.valdavo.timelist.module.focus.sceneOf
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.add.TaskAddDialog
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.valdavo.timelist.module.project.ProjectListEditItem
import com.valdavo.timelist.module.task.recycle.TaskRecycleActivity
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.ShortUuid
import java.io.File
import java.time.Duration
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timer.TimerManager2
import server.TimeListServer
import syncevent.SyncDoneEvent
import syncevent.SyncStartEvent

/** The home tab's task list (jobs 8-14) and its drawer (9, 23-25, 46) from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    private val driver = AppDriver()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    /** Tasks saved in the inbox show in the home tab (with their date) once the drawer's 收集箱 is picked. */
    @Test
    fun inboxTasksShowInTheHomeTab() {
        val main = enterAsGuest()
        val home = home(main)
        addTask("买牛奶", Project.PID_INBOX)
        addTask("交电费", Project.PID_INBOX, startTime = "2026-12-17 09:30:00")
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("交电费", "买牛奶") }
        assertEquals("收集箱", toolbarTitle(home))
        assertEquals("12/17", rows(home)[0].taskDateView.startDate)
        assertEquals(View.GONE, rows(home)[1].taskDateView.visibility)
    }

    /** A project picked in the drawer fills the list with its own tasks and names the toolbar. */
    @Test
    fun projectPickedInTheDrawerShowsItsTasks() {
        val main = enterAsGuest()
        val home = home(main)
        val work = LoginSteps.addProject(driver, main, "工作")
        addTask("写周报", work.pid!!)
        addTask("买菜", Project.PID_INBOX)
        drawerRow(main, "工作").itemLayout.performClick()
        waitFor { titles(home) == listOf("写周报") }
        assertEquals("工作", toolbarTitle(home))
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("买菜") }
    }

    /** The row's checkbox completes a task (it leaves the list) and, shown again, reopens it. */
    @Test
    fun checkboxCompletesAndReopensATask() {
        val main = enterAsGuest()
        val home = home(main)
        val task = addTask("跑步", Project.PID_INBOX)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("跑步") }
        tap(rows(home)[0].itemCheckBox)
        waitFor { titles(home).isEmpty() && stored(task).isDone() }

        pickFilterItem(home, "显示已完成")
        waitFor { titles(home) == listOf("跑步") }
        val row = rows(home)[0]
        assertTrue(row.itemCheckBox.isChecked)
        tap(row.itemCheckBox)
        waitFor { !stored(task).isDone() }
        assertEquals(false, rows(home)[0].itemCheckBox.isChecked)
    }

    /** A long swipe to the left asks to delete; confirmed, the task leaves the list and the store. */
    @Test
    fun swipeLeftDeletesAfterConfirm() {
        val main = enterAsGuest()
        val home = home(main)
        addTask("旧任务", Project.PID_INBOX)
        val task = addTask("新任务", Project.PID_INBOX)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("新任务", "旧任务") }
        val list = list(home)
        swipe(list, list.getChildAt(0), -list.width * 0.8f)
        val confirm = home.childFragmentManager.findFragmentByTag("alert_dialog") as DialogFragment
        confirm.requireView().findViewById<View>(com.valdavo.timelist.common.R.id.confirm_text).performClick()
        waitFor { titles(home) == listOf("旧任务") }
        val left = storedTasks(Project.PID_INBOX)
        assertEquals(listOf("旧任务"), left.map { it.title })
        assertTrue(left.none { it.tid == task.tid })
    }

    /** A short swipe to the right starts a focus on it, titled by the task. */
    @Test
    fun swipeRightStartsAFocusForTheTask() {
        swipeRightOnInboxTask(0.3f)
        val focus = driver.current<Activity>() as FocusActivity
        assertEquals("背单词", sceneOf(focus).viewModel.titleField.get())
    }

    /** A long swipe to the right logs time by hand on the task: the record is saved and its toast shows. */
    @Test
    fun longSwipeRightAddsARecordWithItsToast() {
        val home = swipeRightOnInboxTask(0.8f)
        val dialog = home.childFragmentManager.findFragmentByTag("manual_dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.sureBtn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "时间记录添加成功" }
    }

    /** While a focus runs, a swipe to start focus on a task asks first, naming the running focus. */
    @Test
    fun focusForAnotherTaskNamesTheRunningOne() {
        val main = enterAsGuest()
        val home = home(main)
        addTask("背单词", Project.PID_INBOX)
        val scene = sceneOf(focusFromRecordTab(driver, main, "写作")).requireView()
        scene.findViewById<View>(R.id.focusStart).performClick()
        scene.findViewById<View>(R.id.closeBtn).performClick()
        driver.settle()
        main.findViewById<View>(R.id.homeTab).performClick()
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("背单词") }
        val list = list(home)
        swipe(list, list.getChildAt(0), list.width * 0.3f)
        val ask = home.childFragmentManager.findFragmentByTag("focus_in_progress") as DialogFragment
        assertEquals("当前【写作】任务", ask.requireView().findViewById<TextView>(R.id.currentTrackTitle).text.toString())
        TimerManager2.instance.stopTimer()
    }

    /** A row dragged below the next one keeps its new place after the list reloads. */
    @Test
    fun dragReordersTasks() {
        val main = enterAsGuest()
        val home = home(main)
        addTask("一", Project.PID_INBOX)
        addTask("二", Project.PID_INBOX)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("二", "一") }
        val list = list(home)
        LoginSteps.drag(list, list.getChildAt(0), list.getChildAt(1).bottom + 4f)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("一", "二") }
    }

    /** The toolbar menu sorts by title and shows or hides completed tasks. */
    @Test
    fun sortByTitleAndShowDone() {
        val main = enterAsGuest()
        val home = home(main)
        addTask("b 洗衣", Project.PID_INBOX)
        addTask("a 做饭", Project.PID_INBOX)
        addTask("c 扫地", Project.PID_INBOX)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("c 扫地", "a 做饭", "b 洗衣") }
        pickFilterItem(home, "排序")
        val sort = ShadowDialog.getLatestDialog() as AlertDialog
        sort.listView.performItemClick(sort.listView.getChildAt(3), 3, 3)
        waitFor { titles(home) == listOf("c 扫地", "b 洗衣", "a 做饭") }

        tap(rows(home)[0].itemCheckBox)
        waitFor { titles(home) == listOf("b 洗衣", "a 做饭") }
        pickFilterItem(home, "显示已完成")
        waitFor { titles(home) == listOf("b 洗衣", "a 做饭", "c 扫地") }
        pickFilterItem(home, "隐藏已完成")
        waitFor { titles(home) == listOf("b 洗衣", "a 做饭") }
    }

    /** Jobs 23-25: the drawer row's edit, archive and delete buttons (through the home list's controller), also after a sync's pull. */
    @Test
    fun drawerRowEditsArchivesAndDeletesProjects() {
        val main = LoginSteps.enterAsMember(driver, "13800001023")
        val home = home(main)
        LoginSteps.addProject(driver, main, "阅读")
        openRowActions(main, "阅读")
        main.findViewById<View>(R.id.editBtn).performClick()
        driver.settle()
        val edit = home.childFragmentManager.findFragmentByTag("project_add") as DialogFragment
        edit.requireView().findViewById<EditText>(R.id.projectNameEditText).setText("精读")
        edit.requireView().findViewById<View>(R.id.sureBtn).performClick()
        waitFor { drawerNames(main) == listOf("精读") }
        assertEquals("精读", io { ProjectRepo(app).listRootProjects(UserSession.instance.uid) }.single().name)

        val gym = LoginSteps.addProject(driver, main, "健身").pid!!
        // Opening a list syncs: the pull stores the projects again, while the drawer's rows keep theirs.
        val syncs = SyncCounter().also { EventBus.getDefault().register(it) }
        drawerRow(main, "健身").itemLayout.performClick()
        waitFor { syncs.quietFor(500) }
        EventBus.getDefault().unregister(syncs)
        val reading = drawerRow(main, "精读").project!!.pid
        openRowActions(main, "精读")
        main.findViewById<View>(R.id.archiveBtn).performClick()
        confirm(home)
        waitFor { drawerNames(main) == listOf("健身") }
        assertTrue(io { ProjectRepo(app).findProject(UserSession.instance.uid, reading) }!!.isArchived())

        addTask("深蹲", gym)
        openRowActions(main, "健身")
        main.findViewById<View>(R.id.deleteBtn).performClick()
        confirm(home)
        waitFor { drawerNames(main).isEmpty() }
        assertTrue(io { ProjectRepo(app).findProject(UserSession.instance.uid, gym) }!!.isDeleted())
        // the confirm says the project's tasks go with it
        assertEquals(0L, io { TLDatabase.getDatabase(app).getTaskDao().countByPage(UserSession.instance.uid, gym) })
    }

    /** A task another device put on the server reaches the list when the list loads again. */
    @Test
    fun refreshSyncsTasksFromTheServer() {
        val main = LoginSteps.enterAsMember(driver, "13800001045")
        val home = home(main)
        // The list's own syncs on load must have ended before the task is sent, or one could pull it in.
        val syncs = SyncCounter().also { EventBus.getDefault().register(it) }
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home).isEmpty() && syncs.quietFor(500) }
        EventBus.getDefault().unregister(syncs)
        val other = Task(ShortUuid.generate(), "别处添加", null, Project.PID_INBOX, UserSession.instance.uid)
        var sent = false
        TaskRepoNet().createTask(other) { sent = it }
        waitFor { sent }
        assertTrue(titles(home).isEmpty())
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("别处添加") }
    }

    /** The drawer's recycle bin lists the tasks deleted by swipe, not the open ones. */
    @Test
    fun recycleBinListsDeletedTasks() {
        val main = enterAsGuest()
        val home = home(main)
        addTask("留着", Project.PID_INBOX)
        addTask("删一", Project.PID_INBOX)
        addTask("删二", Project.PID_INBOX)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("删二", "删一", "留着") }
        repeat(2) {
            val list = list(home)
            swipe(list, list.getChildAt(0), -list.width * 0.8f)
            confirm(home)
        }
        waitFor { titles(home) == listOf("留着") }
        main.findViewById<View>(R.id.recycleBin).performClick()
        val bin = driver.settle()!!.findViewById<RecyclerView>(R.id.recycleTaskListView)
        shown = { titlesOf(bin) }
        waitFor { titlesOf(bin).sorted() == listOf("删一", "删二").sorted() }
    }

    /** Rows scrolled into view show their own tasks (a reused row is bound again). */
    @Test
    fun scrolledRowsShowTheirOwnTasks() {
        val main = enterAsGuest()
        val home = home(main)
        (1..30).forEach { addTask("任务$it", Project.PID_INBOX) }
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home).firstOrNull() == "任务30" }
        list(home).scrollToPosition(29)
        waitFor { rows(home).isNotEmpty() && rows(home).last().task?.title == "任务1" }
        assertEquals(rows(home).map { it.task!!.title }, titles(home))
    }

    /** A pull down refreshes and ends; the list is back in place for the next pull. */
    @Test
    fun pullToRefreshEnds() {
        val main = enterAsGuest()
        val home = home(main)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { toolbarTitle(home) == "收集箱" }
        pull(home, 600f)
        waitFor { refresh(home).state == RefreshState.None }
    }

    /** After a switch of lists, load more brings the project's 51st task. */
    @Test
    fun loadMoreAfterSwitchingListsBringsTheNextPage() {
        val main = enterAsGuest()
        val home = home(main)
        val work = LoginSteps.addProject(driver, main, "工作")
        (1..51).forEach { addTask("任务$it", work.pid!!) }
        drawerRow(main, "工作").itemLayout.performClick()
        waitFor { list(home).taskListAdapter?.itemCount == 50 }
        loadMore(home)
        waitFor { list(home).taskListAdapter?.itemCount == 51 }
    }

    /** Rows brought in by load more stay: load more starts no sync that reloads page one. */
    @Test
    fun loadMoreRowsStay() {
        val main = enterAsGuest()
        val home = home(main)
        (1..51).forEach { addTask("任务$it", Project.PID_INBOX) }
        val syncs = SyncCounter().also { EventBus.getDefault().register(it) }
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { list(home).taskListAdapter?.itemCount == 50 && syncs.quietFor(500) }
        val started = syncs.started
        loadMore(home)
        waitFor { list(home).taskListAdapter?.itemCount == 51 }
        Thread.sleep(1000)
        waitFor { syncs.quietFor(500) }
        EventBus.getDefault().unregister(syncs)
        assertEquals(started, syncs.started)
        assertEquals(51, list(home).taskListAdapter?.itemCount)
    }

    /** Load more on 今天 adds no copies of the day's tasks. */
    @Test
    fun loadMoreOnTodayAddsNoCopies() {
        val main = enterAsGuest()
        val home = home(main)
        addTask("晨跑", Project.PID_INBOX, startTime = String.format("%tF 08:00:00", Date()))
        main.findViewById<View>(R.id.today).performClick()
        waitFor { titles(home) == listOf("晨跑") }
        loadMore(home)
        driver.advance(1000)
        waitFor { titles(home) == listOf("晨跑") }
    }

    /** A new guest's first screen is the inbox, and its add button adds a task there. */
    @Test
    fun newGuestStartsInTheInbox() {
        val main = enterAsGuest()
        val home = home(main)
        waitFor { toolbarTitle(home) == "收集箱" }
        home.delegate!!.dataBinding.taskAddBtn.performClick()
        driver.settle()
        val add = home.childFragmentManager.findFragmentByTag("add_task") as TaskAddDialog
        add.mBinding.normalView.taskTitleEdit.setText("第一件事")
        add.mBinding.bottomActionLayout.findViewById<View>(R.id.taskAddBtn).performClick()
        waitFor { titles(home) == listOf("第一件事") }
        assertEquals(listOf("第一件事"), storedTasks(Project.PID_INBOX).map { it.title })
    }

    /** Picking 今天 or 收集箱 in the drawer leaves no project row highlighted. */
    @Test
    fun inboxAndTodayClearTheProjectHighlight() {
        val main = enterAsGuest()
        LoginSteps.addProject(driver, main, "工作")
        for (entry in listOf(R.id.today, R.id.inbox)) {
            drawerRow(main, "工作").itemLayout.performClick()
            driver.settle()
            assertTrue(drawerRow(main, "工作").root.isSelected)
            main.findViewById<View>(entry).performClick()
            driver.settle()
            assertFalse(drawerRow(main, "工作").root.isSelected)
        }
    }

    /** The add form shows the picked date and time with no end part when no end date is picked. */
    @Test
    fun addFormShowsThePickedDateAndTime() {
        val main = enterAsGuest()
        val home = home(main)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { toolbarTitle(home) == "收集箱" }
        home.delegate!!.dataBinding.taskAddBtn.performClick()
        driver.settle()
        val add = home.childFragmentManager.findFragmentByTag("add_task") as TaskAddDialog
        LoginSteps.pickTime(driver, add, 14, 45)
        val date = add.mBinding.normalView.taskAddDateView
        assertEquals(String.format("%1\$tY/%1\$tm/%1\$td 14:45", Date()).replace("/0", "/"),
            date.findViewById<TextView>(R.id.taskStartDateText).text.toString())
        assertEquals("", date.findViewById<TextView>(R.id.taskEndDateText).text.toString())
    }


    private fun refresh(home: TaskListFragment2): SmartRefreshLayout = home.delegate!!.dataBinding.refreshLayout

    /** A finger drag of dy down (or up, negative) on the refresh layout, a frame each step; then the layout settles. */
    private fun pull(home: TaskListFragment2, dy: Float) {
        val layout = refresh(home)
        val down = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        val y = layout.height / 2f
        fun touch(action: Int, at: Float) =
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, at, 0))
        touch(MotionEvent.ACTION_DOWN, y)
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, y + dy * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_UP, y + dy)
        driver.settle()
    }

    /** Once the list's own scroll to the top has ended, scrolls the list to its last row and pulls up: load more. */
    private fun loadMore(home: TaskListFragment2) {
        driver.advance(1000)
        val list = list(home)
        list.scrollToPosition(list.taskListAdapter!!.itemCount - 1)
        driver.settle()
        pull(home, -600f)
    }

    private fun titlesOf(list: RecyclerView): List<String> = (0 until list.childCount)
        .map { DataBindingUtil.getBinding<TaskListItemBinding3>(list.getChildAt(it))!!.itemTextView.text.toString() }

    /** The shown project renamed in the drawer names the toolbar anew; deleted, it leaves the inbox on the home list. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeFollowsTheShownProjectsRenameAndDelete() {
        val main = enterAsGuest()
        val home = home(main)
        val gym = LoginSteps.addProject(driver, main, "健身")
        addTask("深蹲", gym.pid!!)
        addTask("买菜", Project.PID_INBOX)
        drawerRow(main, "健身").itemLayout.performClick()
        waitFor { titles(home) == listOf("深蹲") }
        openRowActions(main, "健身")
        main.findViewById<View>(R.id.editBtn).performClick()
        driver.settle()
        (home.childFragmentManager.findFragmentByTag("project_add") as DialogFragment).requireView().apply {
            findViewById<EditText>(R.id.projectNameEditText).setText("力量")
            findViewById<View>(R.id.sureBtn).performClick()
        }
        waitFor { toolbarTitle(home) == "力量" }

        openRowActions(main, "力量")
        main.findViewById<View>(R.id.deleteBtn).performClick()
        confirm(home)
        waitFor { toolbarTitle(home) == "收集箱" && titles(home) == listOf("买菜") }
        driver.screenshot(File("target/home-after-delete.png"))
    }

    /** The drawer row's edit/archive/delete bar shows over the row whose more button was tapped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawerRowActionsShowOverTheRow() {
        val main = enterAsGuest()
        LoginSteps.addProject(driver, main, "阅读")
        main.drawerLayout.openDrawer(Gravity.START)
        driver.advance(500)
        openRowActions(main, "阅读")
        driver.advance(100)
        driver.screenshot(File("target/drawer-row-actions.png"))
        fun windowY(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val bar = main.findViewById<ProjectListEditItem>(R.id.pageListEditItem).mBinding.itemRoot
        assertEquals(windowY(drawerRow(main, "阅读").root), windowY(bar))
    }

    private fun drawerNames(main: MainActivity): List<String> =
        main.projectListDrawerMenu.getItems()?.map { it.name } ?: emptyList()

    private fun drawerRow(main: MainActivity, name: String): ProjectDrawerItemBinding {
        val list = main.projectListDrawerMenu.findViewById<RecyclerView>(R.id.pageListView)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ProjectDrawerItemBinding>(list.getChildAt(it))!! }
            .first { it.project?.name == name }
    }

    /** The row's more button shows the drawer's edit/archive/delete bar for that project. */
    private fun openRowActions(main: MainActivity, name: String) {
        drawerRow(main, name).projectMoreBtn.performClick()
        driver.settle()
    }

    private fun confirm(home: TaskListFragment2) {
        driver.settle()
        val confirm = home.childFragmentManager.findFragmentByTag("alert_dialog") as DialogFragment
        confirm.requireView().findViewById<View>(com.valdavo.timelist.common.R.id.confirm_text).performClick()
    }

    /** The toolbar's right icon opens the list menu; picks the item with the given text. */
    private fun pickFilterItem(home: TaskListFragment2, text: String) {
        home.delegate!!.dataBinding.toolbarLayout.getTitleRightIc().performClick()
        driver.settle()
        GuestLogin.clickText(shadowOf(app).latestPopupWindow.contentView, text)
        driver.settle()
    }

    private fun storedTasks(pid: String): List<Task> =
        io { TaskRepo(app).loadFilteredTaskPage(UserSession.instance.uid, 0, pid, Task.ORDER_BY_ORDER_ID) }

    private fun stored(task: Task): Task = io { TaskRepo(app).getTask(task.tid, UserSession.instance.uid) }!!

    /** A finger tap: down and up on the view, so it is pressed while it clicks. */
    private fun tap(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        driver.settle()
    }

    /** A guest's one inbox task, 背单词, on the home list, swiped to the right by that share of the list's width; answers the home. */
    private fun swipeRightOnInboxTask(share: Float): TaskListFragment2 {
        val main = enterAsGuest()
        val home = home(main)
        addTask("背单词", Project.PID_INBOX)
        main.findViewById<View>(R.id.inbox).performClick()
        waitFor { titles(home) == listOf("背单词") }
        val list = list(home)
        swipe(list, list.getChildAt(0), list.width * share)
        return home
    }

    /** A finger swipe of dx across the row; each step draws a frame, as the screen would. */
    private fun swipe(list: RecyclerView, row: View, dx: Float) {
        val down = SystemClock.uptimeMillis()
        val startX = list.width / 2f
        val y = row.top + row.height / 2f
        fun touch(action: Int, at: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0))
        val frame = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        touch(MotionEvent.ACTION_DOWN, startX)
        (list.getItemDecorationAt(0) as ItemTouchHelper).startSwipe(list.getChildViewHolder(row))
        for (step in 1..10) {
            touch(MotionEvent.ACTION_MOVE, startX + dx * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.draw(frame)
        }
        touch(MotionEvent.ACTION_UP, startX + dx)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        driver.settle()
    }


    private var shown: () -> Any? = { null }

    private fun enterAsGuest(): MainActivity = GuestLogin.toMain(driver) as MainActivity

    private fun home(main: MainActivity): TaskListFragment2 {
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME) as TaskListFragment2
        shown = { titles(home) }
        return home
    }

    private fun addTask(title: String, pid: String, startTime: String? = null): Task {
        val task = Task(ShortUuid.generate(), title, null, pid, UserSession.instance.uid, startTime = startTime)
        io { TaskRepo(app).saveTask(task) }
        return task
    }

    private fun toolbarTitle(home: TaskListFragment2): String =
        home.delegate!!.dataBinding.toolbarLayout.findViewById<TextView>(com.valdavo.timelist.common.R.id.titleText).text.toString()

    private fun list(home: TaskListFragment2): TaskListView2 = home.delegate!!.dataBinding.taskListView

    private fun rows(home: TaskListFragment2): List<TaskListItemBinding3> {
        val list = list(home)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<TaskListItemBinding3>(list.getChildAt(it))!! }
    }

    private fun titles(home: TaskListFragment2): List<String> = rows(home).map { it.itemTextView.text.toString() }

    /** Counts the task syncs that SyncManager starts and ends (it posts both on EventBus, from any thread). */
    class SyncCounter {
        var started = 0
            private set
        private var done = 0
        private var last = System.currentTimeMillis()

        @Subscribe @Synchronized fun onStart(event: SyncStartEvent) { started++; last = System.currentTimeMillis() }

        @Subscribe @Synchronized fun onDone(event: SyncDoneEvent) { done++; last = System.currentTimeMillis() }

        /** At least one sync ended, none that started since is running, and none started or ended for ms. */
        @Synchronized fun quietFor(ms: Long) = done > 0 && started <= done && System.currentTimeMillis() - last >= ms
    }

    /**
     * Repository and server calls run on other threads and the list reloads on delays: lets real
     * and looper time pass (50 ms a round) until the condition holds, 10 s at most.
     */
    private fun waitFor(condition: () -> Boolean): Activity? {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the home list: " + shown())
            Thread.sleep(10)
            driver.advance(50)
        }
        return driver.settle()
    }
}
