/*
 * Data binding adapters for the track screens. They send a list of time records to the calendar
 * list view, and a week duration list plus a date string to the line chart. The chart adapter runs
 * only when a layout sets both of its attributes.
 */
package app.track.binding

import androidx.databinding.BindingAdapter
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.db.entry.querymap.WeekDuration
import com.valdavo.timelist.module.track.cal.TrackTimeCalendarListView
import com.valdavo.timelist.module.track.cal.view.TrackLineChartView

object TrackBindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["setTrackTimeItems"])
    fun bindTrackTimeItems(trackTimeCalendarListView: TrackTimeCalendarListView, items: ArrayList<TrackTimeRecordDetail>) {
        trackTimeCalendarListView.setItems(items)
    }

    @JvmStatic
    @BindingAdapter(value = ["weekDurationItems", "weekChart"], requireAll = true)
    fun bindWeekDurationItems(trackLineChartView: TrackLineChartView, items: ArrayList<WeekDuration>, date: String?) {
        trackLineChartView.setWeekData(items, date)
    }
}
