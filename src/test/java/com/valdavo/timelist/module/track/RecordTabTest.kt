package com.valdavo.timelist.module.track

import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.databinding.TrackDialogBinding
import app.databinding.TrackTimeCalItemBinding
import com.haibin.calendarview.CalendarView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.task.widget.TaskDatePickBottomSheetDialog
import com.valdavo.timelist.module.track.add.TrackDialog
import com.valdavo.timelist.module.track.cal.TrackTimeCalFragment
import com.valdavo.timelist.module.track.cal.TrackTimeCalViewModel
import com.valdavo.timelist.module.track.detail.TrackDurationPickerDialog
import com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailActivity
import com.valdavo.timelist.module.track.detail.TrackTimeRecordDetailFragment
import app.repo.TrackTimeRecordRepo
import app.repo.io
import app.util.formatDate
import app.util.formatIso8601
import app.util.parseDate
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.ShortUuid
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.job

/** Jobs 27-30 from the launcher, as a guest: the record tab's add dialog and its list of the selected day. */
@RunWith(RobolectricTestRunner::class)
class RecordTabTest {

    private val driver = AppDriver()
    private lateinit var main: MainActivity
    private lateinit var tab: TrackTimeCalFragment

    @Before
    fun openRecordTab() {
        main = GuestLogin.toMain(driver) as MainActivity
        main.findViewById<View>(R.id.recordTab).performClick()
        driver.settle()
        tab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_RECORD) as TrackTimeCalFragment
    }

    private fun openAddDialog(title: String): View {
        tab.requireView().findViewById<View>(R.id.trackBtn).performClick()
        driver.settle()
        val view = (tab.childFragmentManager.findFragmentByTag(TrackDialog.TAG) as DialogFragment).requireView()
        view.findViewById<EditText>(R.id.trackTitleEdit).setText(title)
        return view
    }

    /** Manual entry: the dialog's time-input switch, hours and minutes picked, confirm. */
    private fun addManual(title: String, hourIndex: Int, minuteIndex: Int) {
        val dialog = openAddDialog(title)
        dialog.findViewById<View>(R.id.trackManualBtn).performClick()
        dialog.findViewById<NumberPickerView>(R.id.hourPicker).value = hourIndex
        dialog.findViewById<NumberPickerView>(R.id.minutePicker).value = minuteIndex
        dialog.findViewById<View>(R.id.manualBtn).performClick()
        showStopDay({ it.title == title }) { rows().any { it.startsWith("$title ") } }
    }

    /** The tab lists a record under the day it stops: its calendar is moved to that day of the stored record that matches. */
    private fun showStopDay(matches: (TrackTimeRecordDetail) -> Boolean, shows: () -> Boolean) {
        var record: TrackTimeRecordDetail? = null
        waitFor {
            record = io { TrackTimeRecordRepo(main.application).getPagedTrackDetails(UserSession.instance.uid) }.firstOrNull(matches)
            record != null
        }
        showDay(Calendar.getInstance().apply { time = record!!.stopTime!!.parseDate()!! }, shows)
    }

    /**
     * Moves the tab's calendar to the day and waits until the tab shows what is awaited with none of its loads in flight.
     * A load begun for the day shown before (a save's, the tab's opening, the today button's) can land after the move's,
     * so the day is selected again while all have landed and it is not shown.
     */
    private fun showDay(day: Calendar, shows: () -> Boolean) {
        val loads = ViewModelProvider(tab)[TrackTimeCalViewModel::class.java].viewModelScope.coroutineContext.job
        val select = { tab.mBinding.calendarView.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)) }
        select()
        waitFor { loads.children.all { it.isCompleted } && shadowOf(Looper.getMainLooper()).isIdle && (shows() || run { select(); false }) }
    }

    private fun list(): RecyclerView = tab.mBinding.trackTimeCalendarListView

    private fun rows(): List<String> = recordRows(tab)

    /** Add → start the live timer, let it count, stop: the record keeps the time counted. */
    @Test
    fun liveTimerSavesTheTimeCounted() {
        openAddDialog("读书").findViewById<View>(R.id.startTrackBtn).performClick()
        driver.settle()
        val bar = tab.mBinding.trackTimeBottomFloatView
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("读书", bar.trackRecordTitle.text.toString())

        // The timer counts wall-clock time on its own thread and shows it on the bar.
        waitFor { bar.findViewById<TextView>(R.id.trackDurationText).text.toString() == "00:00:02" }
        bar.findViewById<View>(R.id.trackStopBtn).performClick()
        showStopDay({ it.title == "读书" }) { rows().isNotEmpty() }
        assertEquals(View.GONE, bar.visibility)
        assertEquals(View.VISIBLE, tab.mBinding.trackBtn.visibility)
        assertEquals(listOf("读书 2秒"), rows())
        // its start is stored in the one form that the charts read
        assertEquals(Date().formatDate(), io { TrackTimeRecordRepo(main.application).getEarliestTrackTime(UserSession.instance.uid) }?.let { Date(it).formatDate() })
    }

    /** Add → time input, 1 h 15 min: the record lasts 75 minutes, and the total of the day it starts, today, says so. */
    @Test
    fun manualDurationIsSaved() {
        addManual("写周报", 1, 4)
        assertEquals(listOf("写周报 75分钟"), rows())
        showDay(Calendar.getInstance()) { tab.mBinding.todayTrackTime.text.toString() == "75分钟" }
    }

    /** A trial user past 100 records: a manual record is refused with the code's message and not saved. */
    @Test
    fun trialUserCannotExceedTheRecordCap() {
        val repo = TrackTimeRecordRepo(main.application)
        val uid = UserSession.instance.uid
        val start = Date(System.currentTimeMillis() - 3 * 86_400_000L)
        io { repeat(101) { repo.saveTrackRecordDetail(TrackTimeRecordDetail(ShortUuid.generate(), "旧$it", uid, null, 60, start.formatIso8601(), start.formatIso8601(), trackType = 1)) } }
        val dialog = openAddDialog("第102条")
        dialog.findViewById<View>(R.id.trackManualBtn).performClick()
        dialog.findViewById<NumberPickerView>(R.id.minutePicker).value = 4
        val toasts = ShadowToast.shownToastCount()
        dialog.findViewById<View>(R.id.manualBtn).performClick()
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("记录数量已到试用上限，请登陆解锁更多功能", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), rows())
    }

    /** Each calendar day lists its own records; swiping one to the left deletes it. */
    @Test
    fun calendarShowsTheDaysRecordsAndDeletesOne() {
        addManual("买菜", 0, 4)
        // two days back, so that a record there stops before today, whatever the hour
        showDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -2) }) { rows().isEmpty() }
        assertEquals(View.VISIBLE, tab.mBinding.backTodayBtn.visibility)
        addManual("跑步", 0, 7)
        assertEquals(listOf("跑步 30分钟"), rows())

        tab.mBinding.backTodayBtn.performClick()
        waitFor { tab.mBinding.backTodayBtn.visibility == View.GONE }
        showStopDay({ it.title == "买菜" }) { rows() == listOf("买菜 15分钟") }
        swipeLeft(list(), list().getChildAt(0))
        waitFor { rows().isEmpty() }

        // The other day's record stays.
        showStopDay({ it.title == "跑步" }) { rows() == listOf("跑步 30分钟") }
    }

    /** A row opens the record's detail; a new duration shows in the list; the menu deletes the record. */
    @Test
    fun recordDetailChangesTheDurationAndDeletes() {
        addManual("写周报", 0, 4)
        list().getChildAt(0).performClick()
        val detail = driver.settle() as TrackTimeRecordDetailActivity
        val fragment = detail.supportFragmentManager.findFragmentByTag("detail") as TrackTimeRecordDetailFragment
        assertEquals("写周报", fragment.requireView().findViewById<TextView>(R.id.trackTitle).text.toString())

        val picker = openDurationPicker(fragment)
        assertEquals(3, picker.findViewById<NumberPickerView>(R.id.minutePicker).value)
        picker.findViewById<NumberPickerView>(R.id.hourPicker).value = 1
        picker.findViewById<NumberPickerView>(R.id.minutePicker).value = 6
        picker.findViewById<View>(R.id.sureBtn).performClick()
        showStopDay({ it.title == "写周报" && it.duration == 90 * 60L }) { rows() == listOf("写周报 90分钟") }

        detail.toolBarLayout!!.getTitleRightIc().performClick()
        driver.settle()
        shadowOf(main.application).latestPopupWindow.contentView.findViewById<View>(R.id.deleteBtn).performClick()
        driver.settle()
        val confirm = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        GuestLogin.clickText(confirm.requireView(), "确定")
        waitFor { driver.current<android.app.Activity>() === main && rows().isEmpty() }
    }

    /** The detail puts the record in a project and moves its start to another day; a title typed before that is kept. */
    @Test
    fun recordDetailChangesProjectStartAndTitle() {
        LoginSteps.addProject(driver, main, "工作")
        addManual("写周报", 0, 4)
        list().getChildAt(0).performClick()
        val detail = driver.settle() as TrackTimeRecordDetailActivity
        val view = (detail.supportFragmentManager.findFragmentByTag("detail") as TrackTimeRecordDetailFragment).requireView()
        val fragment = detail.supportFragmentManager.findFragmentByTag("detail")!!

        pickDetailProject(fragment, "工作")

        val title = view.findViewById<EditText>(R.id.trackTitle)
        title.requestFocus()
        title.setText("写月报")
        view.findViewById<View>(R.id.dateLayout).performClick()
        driver.settle()
        val picker = fragment.childFragmentManager.findFragmentByTag("date_pick") as TaskDatePickBottomSheetDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) > 1) -1 else 1) }
        LoginSteps.tapDay(driver, picker.requireView().findViewById(R.id.calendarView), day)
        picker.requireView().findViewById<View>(R.id.sureBtn).performClick()
        waitFor { view.findViewById<TextView>(R.id.trackDate).text.toString() == day.time.formatDate() }
        assertEquals("写月报", title.text.toString())
        driver.back()
        waitFor { driver.current<android.app.Activity>() === main && rows().isEmpty() }
        showStopDay({ it.title == "写月报" }) { rows() == listOf("写月报 15分钟") }
        list().getChildAt(0).performClick()
        val again = (driver.settle() as TrackTimeRecordDetailActivity).findViewById<View>(R.id.pageName) as TextView
        assertEquals("工作", again.text.toString())
    }

    /** A record's start keeps one format: the detail's 日期 row shows it, and a start moved there is what the charts read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recordDetailShowsAndMovesTheStartDay() {
        addManual("写周报", 0, 4)
        list().getChildAt(0).performClick()
        val fragment = (driver.settle() as TrackTimeRecordDetailActivity).supportFragmentManager.findFragmentByTag("detail")!!
        val date = fragment.requireView().findViewById<TextView>(R.id.trackDate)
        assertEquals(Date().formatDate(), date.text.toString())

        fragment.requireView().findViewById<View>(R.id.dateLayout).performClick()
        driver.settle()
        val picker = fragment.childFragmentManager.findFragmentByTag("date_pick") as TaskDatePickBottomSheetDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) > 1) -1 else 1) }
        LoginSteps.tapDay(driver, picker.requireView().findViewById(R.id.calendarView), day)
        picker.requireView().findViewById<View>(R.id.sureBtn).performClick()
        waitFor { date.text.toString() == day.time.formatDate() }
        driver.screenshot(File("target/record-detail-date.png"))
        val earliest = io { TrackTimeRecordRepo(main.application).getEarliestTrackTime(UserSession.instance.uid) }
        assertEquals(day.time.formatDate(), earliest?.let { Date(it).formatDate() })
    }

    /** On a touch screen (touch mode, as a finger puts it in), a tap on the title field focuses it, so a title can be typed. */
    @Test
    fun aTapOnTheTitleFocusesIt() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val title = openAddDialog("").findViewById<EditText>(R.id.trackTitleEdit)
        val down = SystemClock.uptimeMillis()
        title.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        title.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        driver.settle()
        assertTrue(title.isFocused)
    }

    /** The running timer's bar opens the dialog on its record; a new title keeps the project and shows on the bar. */
    @Test
    fun runningRecordIsEditedFromItsBar() {
        LoginSteps.addProject(driver, main, "工作")
        val dialog = openAddDialog("读书")
        pickProject("工作")
        dialog.findViewById<View>(R.id.startTrackBtn).performClick()
        driver.settle()
        val bar = tab.mBinding.trackTimeBottomFloatView
        bar.trackRecordTitle.performClick()
        driver.settle()
        val again = (tab.childFragmentManager.findFragmentByTag(TrackDialog.TAG) as DialogFragment).requireView()
        val title = again.findViewById<EditText>(R.id.trackTitleEdit)
        assertEquals("读书", title.text.toString())
        assertEquals("工作", again.findViewById<TextView>(R.id.pageName).text.toString())
        title.requestFocus()
        title.setText("写作")
        again.findViewById<View>(R.id.startTrackBtn).performClick()
        driver.settle()
        assertEquals("写作", bar.trackRecordTitle.text.toString())
        assertEquals("工作", bar.pageSelector.text.toString())
        bar.findViewById<View>(R.id.trackStopBtn).performClick()
        showStopDay({ it.title == "写作" }) { rows().singleOrNull()?.startsWith("写作 ") == true }
    }

    /** The manual entry's date button shows the day picked. */
    @Test
    fun dateButtonShowsTheDayPicked() {
        val dialog = openAddDialog("跑步")
        dialog.findViewById<View>(R.id.trackManualBtn).performClick()
        dialog.findViewById<View>(R.id.dateBtn).performClick()
        driver.settle()
        val picker = (tab.childFragmentManager.findFragmentByTag(TrackDialog.TAG) as DialogFragment)
            .childFragmentManager.findFragmentByTag("date_picker") as DialogFragment
        val calendar = findCalendar(picker.requireDialog().window!!.decorView)!!
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) > 1) -1 else 1) }
        LoginSteps.tapDay(driver, calendar, day)
        val shown = DataBindingUtil.getBinding<TrackDialogBinding>(dialog)!!.dayText
        waitFor { shown.text.toString().toInt() == day.get(Calendar.DAY_OF_MONTH) }
    }

    /** The record detail: a title picked from the suggestions, or typed, stays when the duration changes, and is saved. */
    @Test
    fun pickedTitleOutlivesADurationChange() {
        LoginSteps.addProject(driver, main, "工作")
        addManual("读书", 0, 4)
        addManual("写周报", 0, 4)
        list().getChildAt(rows().indexOf("写周报 15分钟")).performClick()
        val detail = driver.settle() as TrackTimeRecordDetailActivity
        val fragment = detail.supportFragmentManager.findFragmentByTag("detail") as TrackTimeRecordDetailFragment
        val view = fragment.requireView()
        pickDetailProject(fragment, "工作")

        val title = view.findViewById<EditText>(R.id.trackTitle)
        // focus searches the current title; its answer is awaited so that it cannot land after the typed one's
        title.requestFocus()
        waitFor { shadowOf(main.application).latestPopupWindow?.contentView?.let { LoginSteps.find(it, "写周报") } != null }
        title.setText("读")
        waitFor { shadowOf(main.application).latestPopupWindow?.contentView?.let { LoginSteps.find(it, "读书") } != null }
        GuestLogin.clickText(shadowOf(main.application).latestPopupWindow.contentView, "读书")
        val picker = openDurationPicker(fragment)
        picker.findViewById<NumberPickerView>(R.id.hourPicker).value = 1
        picker.findViewById<View>(R.id.sureBtn).performClick()
        showStopDay({ it.title == "读书" && it.duration == 75 * 60L }) { "读书 75分钟" in rows() }
        assertEquals("读书", title.text.toString())

        title.requestFocus()
        title.setText("读论文")
        val again = openDurationPicker(fragment)
        again.findViewById<NumberPickerView>(R.id.hourPicker).value = 0
        again.findViewById<View>(R.id.sureBtn).performClick()
        showStopDay({ it.title == "读论文" && it.duration == 15 * 60L }) { "读论文 15分钟" in rows() }
    }

    /** The add button shows its icon; a record without a project shows no colour bar where a project's record was shown. */
    @Test
    fun addIconAndNoStaleColourBar() {
        // the disc's last layer is its icon (none: an empty colour)
        val disc = tab.mBinding.trackBtn.background as LayerDrawable
        assertTrue(disc.getDrawable(disc.numberOfLayers - 1).intrinsicWidth > 0)
        LoginSteps.addProject(driver, main, "工作")
        openAddDialog("开会").findViewById<View>(R.id.trackManualBtn).performClick()
        pickProject("工作")
        (tab.childFragmentManager.findFragmentByTag(TrackDialog.TAG) as DialogFragment).requireView().findViewById<View>(R.id.manualBtn).performClick()
        showStopDay({ it.title == "开会" }) { rows().isNotEmpty() }
        val row = DataBindingUtil.getBinding<TrackTimeCalItemBinding>(list().getChildAt(0))!!
        assertTrue(row.pageCover.hierarchy.hasPlaceholderImage())
        // both last 30 minutes, so the two never stop on one day
        showDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }) { rows().isEmpty() }
        addManual("跑步", 0, 7)
        assertEquals(row.root, list().getChildAt(0))
        assertFalse(row.pageCover.hierarchy.hasPlaceholderImage())
    }

    /** The record detail's project row: the project of that name from its dialog, then shown on the row. */
    private fun pickDetailProject(fragment: Fragment, name: String) {
        fragment.requireView().findViewById<View>(R.id.pageLayout).performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag("project_dialog") != null }
        val projects = fragment.childFragmentManager.findFragmentByTag("project_dialog") as DialogFragment
        waitFor { LoginSteps.find(projects.requireDialog().window!!.decorView, name) != null }
        GuestLogin.clickText(projects.requireDialog().window!!.decorView, name)
        waitFor { fragment.requireView().findViewById<TextView>(R.id.pageName).text.toString() == name }
    }

    /** The record detail's duration row: opens its picker and answers the picker's view. */
    private fun openDurationPicker(fragment: Fragment): View {
        fragment.requireView().findViewById<View>(R.id.durationLayout).performClick()
        driver.settle()
        return fragment.childFragmentManager.fragments.filterIsInstance<TrackDurationPickerDialog>().single().requireView()
    }

    /** The track dialog's project button: the project of that name from its list. */
    private fun pickProject(name: String) {
        val track = (tab.childFragmentManager.findFragmentByTag(TrackDialog.TAG) as DialogFragment).requireView()
        var projects: AlertDialog? = null
        waitFor {
            track.findViewById<View>(R.id.pageSelector).performClick()
            projects = ShadowDialog.getLatestDialog() as? AlertDialog
            (projects?.listView?.adapter?.count ?: 0) > 0 || run { projects?.dismiss(); false }
        }
        val index = (0 until projects!!.listView.adapter.count).first { projects!!.listView.adapter.getItem(it).toString() == name }
        projects!!.listView.performItemClick(null, index, index.toLong())
        driver.settle()
    }

    private fun findCalendar(v: View): CalendarView? = when (v) {
        is CalendarView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findCalendar(v.getChildAt(it)) }
        else -> null
    }

    /** A finger drawn right to left across the row. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        var x = list.width * 0.9f
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            x -= list.width * 0.08f
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0))
        driver.advance(1000)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
            // a frame's time, so that bindings run what changed
            driver.advance(16)
        }
    }
}

/** The record tab's rows of the selected day as "title duration". */
fun recordRows(tab: TrackTimeCalFragment): List<String> {
    val list = tab.mBinding.trackTimeCalendarListView
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map {
        val row = DataBindingUtil.getBinding<TrackTimeCalItemBinding>(list.getChildAt(it))!!
        row.executePendingBindings()
        "${row.itemTitleText.text} ${row.durationText.text}"
    }
}
