/*
 * Logs in as a trial user through the app's own screens, then opens each activity that the package
 * info lists and checks that it ends up on top, not finishing and visible. Activities that need
 * arguments are started through the map from openers, which first makes a project, a task, a time
 * record and a countdown day; the others get a bare intent. Each problem becomes a line in a list
 * rather than stopping the loop. After each attempt, backTo closes screens down to the main one,
 * so one broken screen does not hide the ones after it.
 */
package com.valdavo.timelist

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.repo.TaskRepo
import app.repo.TrackTimeRecordRepo
import app.repo.io
import app.util.formatIso8601
import com.valdavo.timelist.db.entry.Task
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.focus.FocusActivity
import com.valdavo.timelist.module.login.LoginPhoneCaptchaActivity
import com.valdavo.timelist.module.login.LoginPhoneNewPasswordActivity
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.privacy.PrivacyActivity
import com.valdavo.timelist.module.project.ProjectEditActivity
import com.valdavo.timelist.module.task.archive.TaskArchiveActivity
import com.valdavo.timelist.module.task.detail.TaskDetailActivity
import com.valdavo.timelist.module.theme.detail.ThemeDetailActivity
import com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailActivity
import com.valdavo.timelist.module.zalmedor.detail.ZalmeDorDetailActivity
import com.valdavo.timelist.module.zalmedor.edit.ZalmeDorEditActivity
import com.valdavo.timelist.theme.ThemeManager
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.ShortUuid
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TimeListServer
import taskadd.AddTaskViewModel
import java.util.Date

/** Every activity the manifest registers opens on its own, over the main screen of a guest user. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * JUnit builds a new test instance for each test method, so this driver is not shared between
     * tests.
     */
    private val driver = AppDriver()

    @Before
    fun startServer() {
        TimeListServer.startShared()
    }

    @Test
    fun everyManifestActivityOpens() {
        // The cast throws ClassCastException if the trial login does not reach the main screen,
        // since toMain returns whatever is on top.
        val main = GuestLogin.toMain(driver) as MainActivity
        val openers = openers(main)
        val app = driver.app()
        // The list includes the launcher, splash, login and main activities too; the !! turns a
        // missing activity array into a NullPointerException.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val failures = mutableListOf<String>()
        for (info in activities) {
            try {
                val cls = Class.forName(info.name)
                (openers[cls] ?: { main.startActivity(Intent(main, cls)) })()
                val shown = driver.settle()
                // Three failures: a different class on top (for example, the screen redirected or
                // closed at once), the screen is finishing, or its window is not shown.
                if (!cls.isInstance(shown) || shown.isFinishing || !shown.window.decorView.isShown) {
                    failures += "${info.name}: not showing (top: $shown)"
                }
            } catch (e: Throwable) {
                failures += "${info.name}: $e"
            }
            // Runs after both success and failure, so each activity starts from the main screen.
            backTo(main)
        }
        // Comparing with an empty list makes a failure print every collected entry at once.
        assertEquals(emptyList<String>(), failures)
    }

    /** The screens that need data are opened as the app opens them, with data made through its classes. */
    private fun openers(main: MainActivity): Map<Class<*>, () -> Unit> {
        val project = LoginSteps.addProject(driver, main, "工作")
        val uid = UserSession.instance.uid
        val task = Task(ShortUuid.generate(), title = "买菜", note = "", pid = project.pid!!, uid = uid)
        // The task is saved straight through the repository rather than through the add-task
        // screens.
        io { TaskRepo(driver.app()).saveTask(task) }
        val now = Date()
        // The start time lies 600 000 ms before now, and now is the end time.
        val record = TrackTimeRecordDetail(
            ShortUuid.generate(), "记录", uid, null, 600, Date(now.time - 600_000).formatIso8601(),
            now.formatIso8601(), trackType = 1, pid = project.pid, pName = project.name, pCover = project.cover
        )
        io { TrackTimeRecordRepo(driver.app()).saveTrackRecordDetail(record) }
        // The date lies 10 × 24 × 3 600 000 = 864 000 000 ms, that is ten days, ahead; the result
        // is read back through days below.
        AddTaskViewModel(driver.app()).addTask(project.pid, "生日", null, Date(now.time + 10 * 24 * 3600_000L))
        // The activity that waitFor returns is dropped; days is read again and its first entry is
        // used. If nothing shows up within 10 s, waitFor throws and the test fails.
        val day = LoginSteps.waitFor(driver, "the countdown day") { days(project.pid!!).isNotEmpty() }
            .let { days(project.pid!!).first() }
        // ProjectEditActivity.start and TaskDetailActivity.start are given this first fragment of
        // the main screen instead of the activity.
        val home = main.supportFragmentManager.fragments.first()
        return mapOf(
            FocusActivity::class.java to { FocusActivity.start(main, project = project) },
            LoginPhoneCaptchaActivity::class.java to { LoginPhoneCaptchaActivity.start(main, "13800000000") },
            LoginPhoneNewPasswordActivity::class.java to { LoginPhoneNewPasswordActivity.start(main, UserSession.instance.user!!) },
            PrivacyActivity::class.java to { PrivacyActivity.startPrivacyPolicy(main) },
            ProjectEditActivity::class.java to { ProjectEditActivity.start(home, project) },
            TaskArchiveActivity::class.java to { TaskArchiveActivity.start(main, project) },
            TaskDetailActivity::class.java to { TaskDetailActivity.start(home, task, project) },
            ThemeDetailActivity::class.java to { ThemeDetailActivity.start(main, ThemeManager.getCurrentThemeItem()) },
            TrackTimeRecordDetailActivity::class.java to { TrackTimeRecordDetailActivity.start(main, record) },
            ZalmeDorDetailActivity::class.java to { ZalmeDorDetailActivity.start(main, day) },
            ZalmeDorEditActivity::class.java to { ZalmeDorEditActivity.start(main, day) },
        )
    }

    private fun days(pid: String) =
        io { app.repo.CountDownRepo(driver.app()).listDays(UserSession.instance.uid, pid) }

    /** Closes whatever stands above the main screen. */
    private fun backTo(main: Activity) {
        // At most ten screens are closed; if more remain, the loop ends quietly and the next
        // activity opens on top of them.
        repeat(10) {
            val top = driver.current<Activity>()
            if (top === main) return
            top.finish()
            driver.settle()
        }
    }
}
