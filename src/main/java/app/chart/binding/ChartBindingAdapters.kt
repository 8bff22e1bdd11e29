/*
 * Data binding adapters that connect custom layout attributes on the chart screens to setters on
 * chart views. Each function is called when its binding expression changes and passes the value on
 * unchanged to one view method. Adapters with two attributes declare requireAll = true, so binding
 * calls them only when a layout sets both the data list and the date string, and always passes the
 * two together. The nullable list and string parameters let binding pass nulls through, and each
 * view decides what to do with them. @JvmStatic turns each function into a static method, which
 * data binding needs in order to call adapters declared on an object.
 */
package app.chart.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import com.valdavo.timelist.module.chart.onepage.views.ChartDateNavigateView
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePagePieView
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePageProjectListView
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePageTrendView
import com.valdavo.timelist.module.chart.page.ChartTopListAdapter
import com.valdavo.timelist.module.chart.summary.ChartSummaryItemView
import com.valdavo.timelist.module.chart.widget.ChartTaskPieView
import com.valdavo.timelist.module.chart.widget.ChartTimeBarView
import com.valdavo.timelist.module.chart.widget.ChartTimePieView

/**
 * 统计tab
 * 时间分配列表
 */
object ChartBindingAdapters {
    /**
     * Sends the per-tid duration list for the "setTimePieData" attribute to the pie view's main
     * data setter.
     */
    @JvmStatic
    @BindingAdapter(value = ["setTimePieData"])
    fun bindTimePieData(chartTimePieView: ChartTimePieView, items: List<TrackDurationTid>?) {
        chartTimePieView.setData(items)
    }

    /**
     * Takes the same list type as setTimePieData but fills the view's color marks, so a layout can
     * bind the two separately.
     */
    @JvmStatic
    @BindingAdapter(value = ["setColorMarkData"])
    fun bindColorMarkData(chartTimePieView: ChartTimePieView, items: List<TrackDurationTid>?) {
        chartTimePieView.setColorMarkData(items)
    }

    /**
     * The total duration arrives as already formatted text rather than a number.
     */
    @JvmStatic
    @BindingAdapter(value = ["setTimePieTotalDuration"])
    fun bindTimePieTotalDuration(chartTimePieView: ChartTimePieView, items: String?) {
        chartTimePieView.setTotalDuration(items)
    }

    /**
     * 设置概览汇总数据
     */
    @JvmStatic
    @BindingAdapter(value = ["setPageSummaryItems"])
    fun bindPageSummaryItems(recyclerView: RecyclerView, items: ArrayList<ProjectSummary>?) {
        // The cast is unchecked, so a ChartTopListAdapter must be attached before binding first
        // evaluates this attribute. A missing or different adapter makes the cast throw.
        val adapter = recyclerView.adapter as ChartTopListAdapter
        adapter.setItemsAndNotify(items)
    }

    /**
     * Passes formatted text straight to the summary item, which handles a null value itself.
     */
    @JvmStatic
    @BindingAdapter(value = ["setTodayDurationText"])
    fun bindTodayDurationText(chartSummaryItemView: ChartSummaryItemView, items: String?) {
        chartSummaryItemView.setTodayDurationText(items)
    }

    @JvmStatic
    @BindingAdapter(value = ["setTodayFocusTimeText"])
    fun bindTodayFocusTimeText(chartSummaryItemView: ChartSummaryItemView, items: String?) {
        chartSummaryItemView.setTodayFocusTimeText(items)
    }

    /**
     * Hour-level data for one day, paired with that day's string. Both attributes must be present
     * for this adapter to be used.
     */
    @JvmStatic
    @BindingAdapter(value = ["barDayData", "barDay"], requireAll = true)
    fun bindBarDayData(chartTimeBarView: ChartTimeBarView, items: List<TrackDurationHour>?, date: String?) {
        chartTimeBarView.setHourData(items, date)
    }

    /**
     * The week, month and year adapters all take daily durations. Only the view method they call
     * decides the scale of the bars.
     */
    @JvmStatic
    @BindingAdapter(value = ["barWeekData", "barWeek"], requireAll = true)
    fun bindBarWeekData(chartTimeBarView: ChartTimeBarView, items: List<TrackDurationDay>?, date: String?) {
        chartTimeBarView.setWeekData(items, date)
    }

    @JvmStatic
    @BindingAdapter(value = ["barMonthData", "barMonth"], requireAll = true)
    fun bindBarMonthData(chartTimeBarView: ChartTimeBarView, items: List<TrackDurationDay>?, date: String?) {
        chartTimeBarView.setMonthData(items, date)
    }

    @JvmStatic
    @BindingAdapter(value = ["barYearData", "barYear"], requireAll = true)
    fun bindBarYearData(chartTimeBarView: ChartTimeBarView, items: List<TrackDurationDay>?, date: String?) {
        chartTimeBarView.setYearData(items, date)
    }

    /**
     * The task pie reuses the per-tid duration type used by the time pie.
     */
    @JvmStatic
    @BindingAdapter(value = ["setTaskFocusDurationList"])
    fun bindTaskFocusDurationList(chartTaskPieView: ChartTaskPieView, list: List<TrackDurationTid>?) {
        chartTaskPieView.setData(list)
    }

    @JvmStatic
    @BindingAdapter("setOnePagePieData")
    fun bindPieData(pieView: ChartOnePagePieView, data: List<TrackDurationTid>?) {
        pieView.setData(data)
    }

    /**
     * Project summaries arrive here as an ArrayList, the same type the top list adapter receives.
     */
    @JvmStatic
    @BindingAdapter("setProjectList")
    fun bindProjectList(projectListView: ChartOnePageProjectListView, data: ArrayList<ProjectSummary>?) {
        projectListView.setProjectList(data)
    }

    @JvmStatic
    @BindingAdapter("setDatePickText")
    fun bindDatePickText(dateNavigateView: ChartDateNavigateView, data: String?) {
        dateNavigateView.setDatePickText(data)
    }

    /**
     * This and the next adapter take a non-null Boolean that switches the matching navigation
     * button of the date view.
     */
    @JvmStatic
    @BindingAdapter("setHasLeftDate")
    fun bindHasLeftDate(dateNavigateView: ChartDateNavigateView, data: Boolean) {
        dateNavigateView.setLeftBtn(data)
    }

    @JvmStatic
    @BindingAdapter("setHasRightDate")
    fun bindHasRightDate(dateNavigateView: ChartDateNavigateView, data: Boolean) {
        dateNavigateView.setRightBtn(data)
    }

    /**
     * The one-page trend view has its own attribute set, so its bindings do not clash with those
     * of ChartTimeBarView.
     */
    @JvmStatic
    @BindingAdapter(value = ["onePageBarWeekData", "onePageBarWeek"], requireAll = true)
    fun bindWeekBarData(barView: ChartOnePageTrendView, weekData: List<TrackDurationDay>?, day: String?) {
        barView.bindWeekData(weekData, day)
    }

    @JvmStatic
    @BindingAdapter(value = ["onePageBarMonthData", "onePageBarMonth"], requireAll = true)
    fun bindMonthBarData(barView: ChartOnePageTrendView, monthData: List<TrackDurationDay>?, month:String?) {
        barView.bindMonthData(monthData, month)
    }

    @JvmStatic
    @BindingAdapter(value = ["onePageBarYearData", "onePageBarYear"], requireAll = true)
    fun bindYearBarData(barView: ChartOnePageTrendView, yearData: List<TrackDurationDay>?, year:String?) {
        barView.bindYearData(yearData, year)
    }

    /**
     * The day scale takes hourly data, unlike the week, month and year scales, which take daily
     * data.
     */
    @JvmStatic
    @BindingAdapter(value = ["onePageBarDayData", "onePageBarDay"], requireAll = true)
    fun bindHourBarData(barView: ChartOnePageTrendView, dayData: List<TrackDurationHour>?, day: String?) {
        barView.bindHourData(dayData, day)
    }
}
