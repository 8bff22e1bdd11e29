package app.chart.binding2

import androidx.databinding.BindingAdapter
import com.valdavo.timelist.db.entry.querymap.ProjectSummary
import com.valdavo.timelist.db.entry.querymap.TrackDurationDay
import com.valdavo.timelist.db.entry.querymap.TrackDurationHour
import com.valdavo.timelist.db.entry.querymap.TrackDurationTid
import com.valdavo.timelist.module.chart.onepage.views.ChartDateNavigateView
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePagePieView
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePageProjectListView
import com.valdavo.timelist.module.chart.onepage.views.ChartOnePageTrendView

object ChartBindingAdapters {
    @JvmStatic
    @BindingAdapter("setOnePagePieData")
    fun bindPieData(pieView: ChartOnePagePieView, data: List<TrackDurationTid>?) {
        // A null list is passed straight to the view; no defaulting happens here.
        pieView.setData(data)
    }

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
     * requireAll = true: the adapter runs only when a layout sets both attributes. Either value
     * may still be null.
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
     * The hourly bars take a day string as their key, the same as the week bars.
     */
    @JvmStatic
    @BindingAdapter(value = ["onePageBarDayData", "onePageBarDay"], requireAll = true)
    fun bindHourBarData(barView: ChartOnePageTrendView, dayData: List<TrackDurationHour>?, day: String?) {
        barView.bindHourData(dayData, day)
    }
}
