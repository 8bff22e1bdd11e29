package com.valdavo.timelist.module.chart

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding.ChartPageDateFragmentBinding
import app.databinding.ChartSummaryFragmentBinding
import app.databinding.ChartTopListItemBinding
import app.util.CalendarUtils
import app.util.NumberFormatter
import app.util.formatDate
import app.util.formatYear
import app.util.formatYearMonth
import app.util.getWeekKey
import com.valdavo.timelist.AppDriver
import com.valdavo.timelist.GuestLogin
import com.valdavo.timelist.LoginSteps
import com.valdavo.timelist.R
import com.valdavo.timelist.db.entry.Project
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.module.chart.page.ChartPageFragment
import com.valdavo.timelist.module.chart.tag.ChartTagFragment
import com.valdavo.timelist.module.chart.widget.TlPieChart
import com.valdavo.timelist.module.main.MainActivity
import com.valdavo.timelist.module.track.cal.TrackTimeCalViewModel
import datetime.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.TimeListServer
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * From the launcher, as a guest: the chart tab over records of the guest's project (and
 * one of the inbox) on two days. The figures on screen are the ones the view models hold.
 */
@RunWith(RobolectricTestRunner::class)
class ChartTabTest {

    private val driver = AppDriver()
    private lateinit var main: MainActivity
    private lateinit var project: Project

    @Before
    fun enterWithAProject() {
        TimeListServer.startShared()
        main = GuestLogin.toMain(driver) as MainActivity
        project = LoginSteps.addProject(driver, main, "工作")
    }

    private fun noon(daysAgo: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.time

    /** A manual record as the record tab's dialog builds it, saved by the record tab's view model. */
    private fun record(title: String, minutes: Long, daysAgo: Int, project: Project?) {
        val recordTab = TrackTimeCalViewModel(main.application)
        val start = noon(daysAgo)
        val record = TrackTimeRecordDetail(
            "r$title", title, recordTab.getToken(), null, minutes * 60_000, DateUtils.formatDate(start), null,
            pid = project?.pid, pName = project?.name
        )
        record.setManual()
        record.stopTime = DateUtils.formatDate(Date(start.time + minutes * 60_000))
        var saved = false
        recordTab.dayLiveData.observeForever { saved = true }
        recordTab.saveRecord(record)
        waitFor { saved }
    }

    private fun openChartTab(): ChartFragment {
        main.findViewById<View>(R.id.chartTab).performClick()
        driver.settle()
        return main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_CHART) as ChartFragment
    }

    private fun page(chart: ChartFragment, tab: String): Fragment {
        GuestLogin.clickText(chart.requireView().findViewById(R.id.tabLayout), tab)
        driver.settle()
        val pager = chart.requireView().findViewById<ViewPager>(R.id.viewPager)
        return chart.childFragmentManager.fragments.first { it.toString() == tab }.also {
            assertEquals(tab, chart.childFragmentManager.fragments[pager.currentItem].toString())
        }
    }

    /** The 清单 page's period tab, once its view model has loaded. */
    private fun period(projects: ChartPageFragment, type: String, label: String): ChartPageDateFragmentBinding {
        GuestLogin.clickText(projects.requireView().findViewById(R.id.chartDateSelectView), label)
        driver.settle()
        val page = projects.childFragmentManager.findFragmentByTag(type)!!
        val binding = DataBindingUtil.getBinding<ChartPageDateFragmentBinding>(page.requireView())!!
        waitFor { binding.mPageModel!!.projectSummaries.isNotEmpty() && !binding.hasPendingBindings() }
        return binding
    }

    private fun dateText(page: ChartPageDateFragmentBinding) =
        ((page.dateLeftBtn.parent as LinearLayout).getChildAt(1) as TextView).text.toString()

    private fun totalText(page: ChartPageDateFragmentBinding) =
        page.chartTimePieView.findViewById<TextView>(R.id.totalDurationText).text.toString()

    /** Name, minutes and share of each ranked project. */
    private fun rows(page: ChartPageDateFragmentBinding): List<String> {
        val list = page.pageSummaryListView
        return (0 until list.childCount).map {
            val row = DataBindingUtil.getBinding<ChartTopListItemBinding>(list.getChildAt(it))!!
            "${row.itemName.text} ${row.itemSubText.text} ${row.itemRightText.text}"
        }
    }

    private fun sameWeek(daysAgo: Int) = noon(daysAgo).getWeekKey() == noon(0).getWeekKey()
    private fun sameMonth(daysAgo: Int) = noon(daysAgo).formatYearMonth() == noon(0).formatYearMonth()

    /** Job: the total and each project's share for today, this week and this month. */
    @Test
    fun showsTodaysTotalAndTheProjectsShareForDayWeekAndMonth() {
        record("写周报", 30, 0, project)
        record("读书", 60, 1, project)
        record("买菜", 20, 0, null)
        val chart = openChartTab()

        // 汇总: today's time of every record, the inbox's too, in the seconds the view model counts
        val summary = DataBindingUtil.getBinding<ChartSummaryFragmentBinding>(page(chart, "汇总").requireView())!!
        val today = summary.summaryItem.findViewById<TextView>(R.id.todayDurationText)
        waitFor { today.text.toString() == NumberFormatter.formatNumber(50 * 60) }
        assertEquals(summary.mSummary!!.totalTime.get(), today.text.toString())

        // 清单: the project's own time per period, its share of the ranked projects
        val projects = page(chart, "清单") as ChartPageFragment
        val day = period(projects, "day", "日")
        assertEquals(noon(0).formatDate(), dateText(day))
        assertEquals("00:30", totalText(day))
        assertEquals(day.mPageModel!!.duration.get(), totalText(day))
        assertEquals(listOf("工作 30分钟 100%"), rows(day))

        val weekMinutes = 30 + if (sameWeek(1)) 60 else 0
        val week = period(projects, "week", "周")
        assertEquals(noon(0).getWeekKey(), dateText(week))
        assertEquals(CalendarUtils.formatDuration(weekMinutes * 60L), totalText(week))
        assertEquals(listOf("工作 ${weekMinutes}分钟 100%"), rows(week))

        val monthMinutes = 30 + if (sameMonth(1)) 60 else 0
        val month = period(projects, "month", "月")
        assertEquals(noon(0).formatYearMonth(), dateText(month))
        assertEquals(CalendarUtils.formatDuration(monthMinutes * 60L), totalText(month))
        assertEquals(listOf("工作 ${monthMinutes}分钟 100%"), rows(month))
    }

    /** Job: the previous period shows its own figures; there is nothing before the first record. */
    /** The week page reads its days from the week's key; a late-December week that is week 1 keeps its own days. */
    @Test
    fun aWeekAcrossNewYearKeepsItsDays() {
        val monday = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 30, 12, 0) }.time
        assertTrue(CalendarUtils.getWeekDays(monday.getWeekKey()).contains("2024-12-30"))
    }

    @Test
    fun previousDayShowsItsFigures() {
        record("写周报", 30, 0, project)
        record("读书", 60, 1, project)
        val projects = page(openChartTab(), "清单") as ChartPageFragment
        val day = period(projects, "day", "日")
        waitFor { day.dateLeftBtn.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, day.dateRightBtn.visibility)

        day.dateLeftBtn.performClick()
        waitFor { totalText(day) == "01:00" && !day.hasPendingBindings() }
        assertEquals(noon(1).formatDate(), dateText(day))
        assertEquals(listOf("工作 60分钟 100%"), rows(day))
        // yesterday holds the first record: no step further back, one forward to today
        assertEquals(View.INVISIBLE, day.dateLeftBtn.visibility)
        assertEquals(View.VISIBLE, day.dateRightBtn.visibility)
    }

    /** Job: a period without records, and the tag page. */
    @Test
    fun withoutRecordsThePagesShowTheirEmptyState() {
        val chart = openChartTab()
        val summary = DataBindingUtil.getBinding<ChartSummaryFragmentBinding>(page(chart, "汇总").requireView())!!
        waitFor { summary.mSummary!!.weekDate.get() != null }
        assertEquals("0", summary.summaryItem.findViewById<TextView>(R.id.todayDurationText).text.toString())
        // the pie keeps its circle as one grey slice
        assertEquals(1, summary.timePie.findViewById<com.valdavo.timelist.module.chart.widget.TlPieChart>(R.id.pieChart)
            .data.getDataSetByIndex(0).entryCount)

        val day = period(page(chart, "清单") as ChartPageFragment, "day", "日")
        assertEquals("00:00", totalText(day))
        assertEquals(listOf("工作 0分钟 0%"), rows(day))
        assertEquals(View.INVISIBLE, day.dateLeftBtn.visibility)

        // nothing in the tree computes time by tag: its page is the empty layout it has
        val tags = page(chart, "标签")
        assertTrue(tags is ChartTagFragment)
        assertEquals(0, (tags.requireView() as ViewGroup).childCount)
    }

    /** Job: the summary's pie (时间分配) shares today's time out among the tasks, each named beside it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun summaryPieSharesTodaysTimeAmongTheTasks() {
        record("写周报", 30, 0, project)
        record("读书", 60, 0, project)
        val summary = DataBindingUtil.getBinding<ChartSummaryFragmentBinding>(page(openChartTab(), "汇总").requireView())!!
        val pie = summary.timePie.findViewById<TlPieChart>(R.id.pieChart)
        waitFor { pie.data.getDataSetByIndex(0).entryCount == 2 }
        assertTrue(LoginSteps.find(summary.timePie, "写周报") != null && LoginSteps.find(summary.timePie, "读书") != null)
        driver.screenshot(File("target/chart-summary-pie.png"))
    }

    /** Job: without records the week and year pages start at the present period, with nothing before it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withoutRecordsWeekAndYearOfferNoEarlierPeriod() {
        val projects = page(openChartTab(), "清单") as ChartPageFragment
        assertEquals(View.INVISIBLE, period(projects, "week", "周").dateLeftBtn.visibility)
        val year = period(projects, "year", "年")
        assertEquals(noon(0).formatYear(), dateText(year))
        assertEquals(View.INVISIBLE, year.dateLeftBtn.visibility)
        driver.screenshot(File("target/chart-year-empty.png"))
    }

    /** Repository and server calls run on other threads: lets real time pass and runs the looper (10 s at most). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
            driver.settle()
        }
    }
}
