package com.valdavo.timelist.module.zalmedor

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.repo.CountDownRepo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.soloader.SoLoader
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.ZalmeDor
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.zalmedor.detail.ZalmeDorDetailActivity
import com.valdavo.timelist.module.zalmedor.detail.ZalmeDorDetailFragment
import com.valdavo.timelist.module.zalmedor.edit.ZalmeDorEditActivity
import com.valdavo.timelist.module.zalmedor.edit.ZalmeDorEditFragment
import com.valdavo.timelist.user.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TimeListServer
import taskadd.AddTaskViewModel

/** Countdown days ("倒数日") from the launcher: add, view, edit and delete. */
@RunWith(RobolectricTestRunner::class)
class ZalmeDorTest {

    private val driver = AppDriver()
    private val day = 24 * 3600 * 1000L

    @Before
    fun startServer() {
        TimeListServer.startShared()
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Job 37: the detail shows the title, the days left and the target day; its menu opens the edit
     * screen, which saves the new title; delete removes the day and closes the detail.
     */
    @Test
    fun viewEditAndDeleteACountdownDay() {
        val main = GuestLogin.toMain(driver) as MainActivity
        val project = addProject(main, "生活")
        val target = Date(System.currentTimeMillis() + 10 * day)
        val added = addDay(project, "生日", target)

        ZalmeDorDetailActivity.start(main, added)
        val detail = driver.settle() as ZalmeDorDetailActivity
        val fragment = detail.supportFragmentManager.findFragmentByTag("detail") as ZalmeDorDetailFragment
        waitFor { fragment.mBinding.countDownTitle.text.toString() == "生日" }
        assertEquals("10", fragment.mBinding.countDownText.text.toString())
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(target), fragment.mBinding.countDownTargetDayText.text.toString())

        menuItem(fragment, R.id.editBtn).performClick()
        val edit = driver.settle() as ZalmeDorEditActivity
        val form = edit.supportFragmentManager.findFragmentByTag("edit") as ZalmeDorEditFragment
        assertEquals("生日", form.mBinding.countDownTitle.text.toString())
        form.mBinding.countDownTitle.setText("妈妈生日")
        edit.findViewById<View>(com.valdavo.timelist.common.R.id.titleRightIc).performClick()
        waitFor { driver.current<Activity>() === detail }
        // The detail reloads the day in onStart; AppDriver only pauses a covered screen, so the
        // saved day is read where the detail reads it.
        assertEquals(listOf("妈妈生日"), days(project).map { it.title })

        menuItem(fragment, R.id.deleteBtn).performClick()
        waitFor { driver.current<Activity>() === main }
        assertTrue(days(project).isEmpty())
    }

    /** The edit screen refuses an empty title: a toast, and the day keeps its name. */
    @Test
    fun editRefusesAnEmptyTitle() {
        val main = GuestLogin.toMain(driver) as MainActivity
        val project = addProject(main, "工作")
        val added = addDay(project, "交稿", Date(System.currentTimeMillis() + 3 * day))
        ZalmeDorEditActivity.start(main, added)
        val edit = driver.settle() as ZalmeDorEditActivity
        val form = edit.supportFragmentManager.findFragmentByTag("edit") as ZalmeDorEditFragment
        form.mBinding.countDownTitle.setText("")
        edit.findViewById<View>(com.valdavo.timelist.common.R.id.titleRightIc).performClick()
        driver.settle()
        assertEquals("请输入标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(edit, driver.current<Activity>())
        assertEquals(listOf("交稿"), days(project).map { it.title })
    }

    /** The detail's toolbar "more" icon opens its menu; returns the menu's item. */
    private fun menuItem(fragment: ZalmeDorDetailFragment, id: Int): View {
        fragment.mBinding.toolbar.getTitleRightIc().performClick()
        driver.settle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id)
    }

    /** Adds a countdown day to the project through the countdown add's view model. */
    private fun addDay(project: Project, title: String, date: Date): ZalmeDor {
        val viewModel = AddTaskViewModel(RuntimeEnvironment.getApplication())
        viewModel.addTask(project.pid, title, null, date)
        waitFor { days(project).any { it.title == title } }
        return days(project).first { it.title == title }
    }

    /** The project's countdown days as the repository lists them (off the main thread, as Room asks). */
    private fun days(project: Project): List<ZalmeDor> {
        var list: List<ZalmeDor> = emptyList()
        thread { list = CountDownRepo(RuntimeEnvironment.getApplication()).listDays(UserSession.instance.uid, project.pid!!) }.join()
        return list
    }

    private fun addProject(main: MainActivity, name: String): Project {
        main.findViewById<View>(R.id.addPageBtn).performClick()
        driver.settle()
        val dialog = main.supportFragmentManager.findFragmentByTag("project_add") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.projectNameEditText).setText(name)
        dialog.requireView().findViewById<View>(R.id.sureBtn).performClick()
        waitFor { main.projectListDrawerMenu.getItems()?.any { it.name == name } == true }
        return main.projectListDrawerMenu.getItems()!!.first { it.name == name }
    }

    private fun waitFor(condition: () -> Boolean): Activity? = LoginSteps.waitFor(driver, "the app", condition)
}
