package com.valdavo.timelist.module.chart

import android.os.Looper
import androidx.lifecycle.Observer
import app.repo.ProjectRepo
import app.repo.TrackTimeRecordRepo
import app.repo.io
import app.repo.signInTrialUser
import app.util.CoverImageLoader
import app.util.formatDate
import app.util.formatIso8601
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.chart.onepage.ChartOnePageViewModel
import com.valdavo.timelist.module.chart.summary.ChartSummaryFragmentViewModel
import com.valdavo.timelist.utilities.ShortUuid
import livedata.LiveEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TimeListServer
import java.util.Calendar
import java.util.Date

/**
 * Rules of the chart view models that the tab's job tests (ChartTabTest) do not reach: the
 * summary's focus-session count and trend, and the other version of the tab (ChartOnePageViewModel).
 */
@RunWith(RobolectricTestRunner::class)
class ChartViewModelsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var uid: String
    private lateinit var project: Project

    @Before
    fun setUp() {
        TimeListServer.startShared()
        uid = signInTrialUser()
        project = Project(name = "工作", uid = uid, cover = CoverImageLoader.buildColorUri("#3CAEFF").toString())
        io { ProjectRepo(app).saveProject(project) }
    }

    private fun noon(daysAgo: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.time

    /**
     * A finished record of the project, saved the way the record tab saves one (times in ISO 8601,
     * as a focus session stores them). Each gets its own
     * title: saveTrackRecordDetail leaves a record whose title matches an entry of the same project
     * without that entry's tid, and such a record drops out of the per-project figures.
     */
    private fun record(minutes: Long, daysAgo: Int, trackType: Int = 1) {
        val start = noon(daysAgo)
        val detail = TrackTimeRecordDetail(
            ShortUuid.generate(), "记录 $minutes/$daysAgo", uid, null, minutes * 60,
            start.formatIso8601(), Date(start.time + minutes * 60_000).formatIso8601(),
            trackType = trackType, pid = project.pid, pName = project.name, pCover = project.cover
        )
        io { TrackTimeRecordRepo(app).saveTrackRecordDetail(detail) }
    }

    /** Runs the action and the main looper until the view model posts the event (its loads run on IO). */
    private fun <T> awaitEvent(event: LiveEvent<T>, action: () -> Unit) {
        var fired = false
        val observer = Observer<T> { fired = true }
        event.observeForever(observer)
        action()
        val deadline = System.currentTimeMillis() + 5000
        while (!fired) {
            assertTrue("no result from the view model", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        event.removeObserver(observer)
    }

    /** The main looper runs until the IO loads have posted their lists. */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("the view model never got there", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun summaryCountsTodaysTimeAndFocusSessionsAndTheWeekTrend() {
        record(30, 0)
        record(25, 0, trackType = 3)
        record(60, 1)
        val vm = ChartSummaryFragmentViewModel(app)
        awaitEvent(vm.messageEvent) { vm.loadDay() }
        awaitTrue { vm.weekTrend.isNotEmpty() }

        assertEquals("3,300", vm.totalTime.get())
        assertEquals("1", vm.totalCount.get())
        assertEquals(3300L, vm.weekTrend.first { it.day == noon(0).formatDate() }.duration)
    }

    @Test
    fun onePageTotalsTheYearInMinutesAndStepsToThePreviousYear() {
        record(30, 0)
        record(60, 1)
        val vm = ChartOnePageViewModel(app)
        awaitEvent(vm.resultEvent) { vm.showYear() }
        awaitTrue { vm.yearDurations.isNotEmpty() }

        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        val yesterdayThisYear = noon(1).formatDate().startsWith("$thisYear")
        assertEquals("总用时：${if (yesterdayThisYear) 90 else 30}分钟", vm.totalDuration.get())
        assertEquals(listOf("工作"), vm.projectSummaries.map { it.pname })
        assertTrue(vm.hasLeftDate.get()!!)
        assertFalse(vm.hasRightDate.get()!!)

        awaitEvent(vm.resultEvent) { vm.showPrevious() }
        assertEquals("${thisYear - 1}", vm.dateLabel.get())
        assertEquals("总用时：${if (yesterdayThisYear) 0 else 60}分钟", vm.totalDuration.get())
    }
}
