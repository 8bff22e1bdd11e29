/*
 * Exercises sync between installs that share one server. Each install logs in through the API and
 * saves the session. It writes through the repositories, whose uploads run on other threads;
 * `waitForUploads` polls until those rows are gone. `refresh` then runs the task-list sync and the
 * record sync, so a later install pulls what an earlier one pushed. The last two tests check that
 * a trial user's task stays local, and that a member's drawer lists a project pushed straight to
 * the server before the app starts.
 */
package com.valdavo.timelist.sync

import android.view.Gravity
import app.api.ApiClient
import com.google.gson.Gson
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.LoginSteps.SmsInbox
import com.valdavo.timelist.R
import app.repo.ProjectRepo
import app.repo.TagRepo
import app.repo.TaskRepo
import app.repo.TrackTimeRecordRepo
import app.repo.io
import app.tracksync.TrackSync
import app.util.formatDate
import app.util.formatDateTime
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.SubTask
import com.valdavo.timelist.db.entry.Tag
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.TrackTimeRecord
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.TimeListServer
import sync.task.TaskSync
import java.io.File
import java.util.Date

/**
 * Installs of the app against one server, logged in as the same (WeChat) user. The methods run in
 * order; each install runs in its own Robolectric sandbox (another instrumentation config), so it
 * starts with fresh app data and fresh singletons, as another device does. Robolectric runs the
 * methods of one sandbox together, so what the second install changes is seen on a third.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SyncTest {
    /**
     * A getter, so each use returns the application of the sandbox the current method runs in.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    /** The WeChat login's server call and the session's save, as LoginViewModel does them. */
    private fun login(openid: String): String {
        // Throws a `NullPointerException` if the server answers with no body or no data.
        val info = ApiClient.instance.api.loginThird(mapOf("openid" to openid)).execute().body()!!.data!!
        UserSession.instance.saveUser(info)
        return info.uid
    }

    /** A refresh: the task list's sync run (projects, then tasks; tags) and the record tab's. */
    private fun refresh() = io {
        // Both sync runs happen in one `io` block, tasks first and then records.
        SyncManager.getInstanceLazy().startSync()
        TrackSync(TrackTimeRecordRepo(app)).syncTracks()
    }

    /**
     * Lists the project's tasks in the given state, sorted by order id.
     */
    private fun tasks(uid: String, pid: String, state: Int) =
        io { TaskRepo(app).loadFilteredTaskPage(uid, state, pid, Task.ORDER_BY_ORDER_ID) }

    /** The immediate uploads run on other threads: waits until no row waits for them. */
    private fun waitForUploads(uid: String) {
        // A deadline of 10 seconds, polled every 20 ms. On timeout the method just returns, and a
        // later assertion reports the missing data.
        val end = System.currentTimeMillis() + 10_000
        // Rows that `getTasksPage` still lists are taken as not yet uploaded, so the loop ends
        // once that list is empty.
        while (io { TaskRepo(app).getTasksPage(uid).isNotEmpty() } && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun a_firstInstallMakesProjectTasksTagAndRecord() {
        val uid = login(OPENID)
        val projects = ProjectRepo(app)
        io { projects.saveProject(Project("工作", uid)) }
        // The project's pid is read back from the repository after saving. `single` throws if two
        // root projects share the name.
        val work = io { projects.listRootProjects(uid) }.single { it.name == "工作" }
        val tag = Tag("重要", uid = uid)
        io { TagRepo(app).addTag(tag) }
        io {
            // The first task carries one subtask and the tag, which the second install checks for.
            TaskRepo(app).saveTask(Task(ShortUuid.generate(), "写周报", null, work.pid!!, uid),
                listOf(SubTask(title = "提纲")), listOf(tag))
            TaskRepo(app).saveTask(Task(ShortUuid.generate(), "开会", null, work.pid!!, uid))
            val now = Date()
            // The start is 1,500,000 ms before the stop, matching the 1500 duration that the
            // second install asserts.
            TrackTimeRecordRepo(app).saveTrackRecordDetail(TrackTimeRecordDetail(
                trackId = ShortUuid.generate(), title = "写周报", uid = uid, duration = 1500,
                startTime = Date(now.time - 1_500_000).formatDateTime(), stopTime = now.formatDateTime(),
                status = TrackTimeRecord.DONE, pid = work.pid))
        }
        // Waits for the uploads before the refresh so the server already holds the rows when the
        // next install pulls.
        waitForUploads(uid)
        refresh()
    }

    @Test
    @Config(instrumentedPackages = ["second.install"])
    fun b_secondInstallSeesTheDataThenCompletesOneTaskAndDeletesTheOther() {
        val uid = login(OPENID)
        // The refresh runs before any read, because a fresh sandbox starts with no local data.
        refresh()
        val work = io { ProjectRepo(app).listRootProjects(uid) }.single { it.name == "工作" }
        val open = tasks(uid, work.pid!!, Task.UNDONE)
        assertEquals(setOf("写周报", "开会"), open.map { it.title }.toSet())
        val report = open.single { it.title == "写周报" }
        assertEquals(listOf("提纲"), report.subTask!!.map { it.title })
        assertEquals(listOf("重要"), report.taskTagDetail!!.map { it.name })
        val records = io { TrackTimeRecordRepo(app).getDayTrackDetails(uid, Date().formatDate()) }
        assertEquals(listOf(1500L), records.map { it.duration })

        // Marks the report task as done and deletes the other one, then waits so both changes
        // reach the server before the third install pulls.
        report.setDone(true)
        io { TaskRepo(app).updateTask(report) }
        io { TaskRepo(app).deleteTask(open.single { it.title == "开会" }) }
        waitForUploads(uid)
    }

    @Test
    @Config(instrumentedPackages = ["third.install"])
    fun c_thirdInstallShowsTheTaskCompletedAndLosesTheTaskDeletedOnTheSecond() {
        val uid = login(OPENID)
        refresh()
        val work = io { ProjectRepo(app).listRootProjects(uid) }.single { it.name == "工作" }
        // No open tasks remain: one was completed and the other deleted.
        assertTrue(tasks(uid, work.pid!!, Task.UNDONE).isEmpty())
        assertEquals(listOf("写周报"), tasks(uid, work.pid!!, Task.DONE).map { it.title })
    }

    @Test
    fun d_trialUserMakesNoSyncCalls() {
        // The user comes from `fetchUserInfo` without any login call, unlike the other tests.
        val info = ApiClient.instance.api.fetchUserInfo().execute().body()!!.data!!
        UserSession.instance.saveUser(info)
        io { TaskRepo(app).saveTask(Task(ShortUuid.generate(), "试用任务", null, Project.PID_INBOX, info.uid)) }
        refresh()
        // The last sync version stays 0, the task is still listed by `getTasksPage`, and the
        // server returns nothing for the uid from version 0, so the refresh sent nothing.
        assertEquals(0L, TaskSync().getLastSv(info.uid))
        assertEquals(1, io { TaskRepo(app).getTasksPage(info.uid) }.size)
        assertTrue(ApiClient.instance.api.pullTaskSync(info.uid, 0, 0).execute().body()!!.data!!.list.isEmpty())
    }

    /** A new install logging in as a member: its drawer shows the projects the first sync pulls, without a restart. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun e_newInstallsDrawerShowsThePulledProjects() {
        val phone = "13800002504"
        // Listening starts before the captcha is sent, so the code can be read from the inbox.
        SmsInbox.listen()
        val api = ApiClient.instance.api
        api.sendCaptcha(phone).execute()
        val uid = api.loginCaptcha(phone, SmsInbox.lastCode(phone)!!).execute().body()!!.data!!.uid
        val made = Project("别处的清单", uid).apply { pid = ShortUuid.generate() }
        // The project is created on the server directly, with a pid generated here, before any app
        // install of this user exists.
        api.pushProjectSync(uid, Gson().toJson(listOf(made)), 0).execute()

        // This method drives the UI, so it makes its own `AppDriver`, unlike the repository-only
        // tests above.
        val driver = AppDriver()
        val main = LoginSteps.enterAsMember(driver, phone)
        LoginSteps.waitFor(driver, "the pulled project in the drawer") {
            // The drawer must list exactly the pulled project, compared by pid.
            main.projectListDrawerMenu.getItems().orEmpty().map { it.pid } == listOf(made.pid)
        }
        main.drawerLayout.openDrawer(Gravity.START)
        // Advances the driver 500 ms so the drawer's opening runs before its list is searched.
        driver.advance(500)
        assertTrue(LoginSteps.find(main.findViewById(R.id.pageListView), "别处的清单") != null)
        // The screenshot relies on the native graphics mode set on this method.
        driver.screenshot(File("target/drawer-after-sync.png"))
    }

    companion object {
        const val OPENID = "sync-test-wechat-user"
    }
}
