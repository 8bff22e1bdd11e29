package com.valdavo.timelist.module.zalmedor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.RangeMonthView
import android.view.View
import android.widget.EditText
import app.repo.CountDownRepo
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
import com.valdavo.timelist.module.task.add.TaskAddZalmeDorDialog
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommendActivity
import com.valdavo.timelist.module.zalmedor.recommend.ZalmeDorRecommendFragment
import com.valdavo.timelist.user.UserSession
import java.text.SimpleDateFormat
import java.util.Calendar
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
    }

    /**
     * The detail shows the title, the days left and the target day; its menu opens the edit
     * screen, which saves the new title; delete removes the day and closes the detail.
     */
    @Test
    fun viewEditAndDeleteACountdownDay() {
        val main = GuestLogin.toMain(driver) as MainActivity
        val project = LoginSteps.addProject(driver, main, "生活")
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
        form.mBinding.zalmeDorLayout.performClick()
        driver.settle()
        val picker = form.childFragmentManager.findFragmentByTag("date_pick") as DialogFragment
        tapLastDay(find(picker.dialog!!.window!!.decorView, CalendarView::class.java)!!)
        val shown = form.mBinding.zalmeDorText.text.toString()
        edit.findViewById<View>(com.valdavo.timelist.common.R.id.titleRightIc).performClick()
        waitFor { driver.current<Activity>() === detail }
        // The detail reloads the day in onStart; AppDriver only pauses a covered screen, so the
        // saved day is read where the detail reads it.
        val saved = days(project).single()
        assertEquals("妈妈生日", saved.title)
        assertEquals(shown, SimpleDateFormat("yyyy-MM-dd").format(Date(saved.date)))

        menuItem(fragment, R.id.deleteBtn).performClick()
        waitFor { driver.current<Activity>() === main }
        assertTrue(days(project).isEmpty())
    }

    /**
     * The add dialog's recommend button opens the recommended dates; New Year, tapped, fills
     * the title and the next 1 January, and the add saves that day in the project.
     */
    @Test
    fun addACountdownDayFromARecommendedDate() {
        val main = GuestLogin.toMain(driver) as MainActivity
        val project = LoginSteps.addProject(driver, main, "节日")
        val dialog = TaskAddZalmeDorDialog.newInstance(project.pid!!)
        dialog.show(main.supportFragmentManager, "zalme_dor_add")
        driver.settle()
        dialog.requireView().findViewById<View>(R.id.recommendBtn).performClick()
        val screen = driver.settle() as ZalmeDorRecommendActivity
        val list = (screen.supportFragmentManager.fragments.single() as ZalmeDorRecommendFragment).mBinding.zalmeDorRecommendListView
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitFor { driver.current<Activity>() === main }
        assertEquals("New Year", dialog.requireView().findViewById<EditText>(R.id.taskTitleEdit).text.toString())

        dialog.requireView().findViewById<View>(R.id.taskAddBtn).performClick()
        waitFor { days(project).isNotEmpty() }
        val newYear = Calendar.getInstance().apply {
            clear()
            set(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 1)
        }
        assertEquals(listOf("New Year" to newYear.timeInMillis), days(project).map { it.title to it.date })
    }

    /** The edit screen refuses an empty title: a toast, and the day keeps its name. */
    @Test
    fun editRefusesAnEmptyTitle() {
        val main = GuestLogin.toMain(driver) as MainActivity
        val project = LoginSteps.addProject(driver, main, "工作")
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

    /** Taps the month grid's last cell (a day at the end of the shown month or just after it). */
    private fun tapLastDay(calendar: ViewGroup) {
        val month = find(calendar, RangeMonthView::class.java)!!
        if (month.width == 0) {
            month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            month.layout(0, 0, month.measuredWidth, month.measuredHeight)
        }
        // The cells are sized when the month is drawn.
        month.draw(Canvas(Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)))
        val x = month.width - 10f
        val y = month.height - 10f
        val now = SystemClock.uptimeMillis()
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        driver.settle()
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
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


    private fun waitFor(condition: () -> Boolean): Activity? = LoginSteps.waitFor(driver, "the app", condition)
}
