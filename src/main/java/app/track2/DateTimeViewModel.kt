/*
 * Holds a chosen date and a time-of-day text as observable fields for data binding. setDate also
 * refreshes dateText, while setCurrentDate changes only the date. Hour and minute are read by
 * splitting the time text on a colon.
 */
package app.track2

import android.app.Application
import androidx.databinding.ObservableField
import app.timelist.request.ApiRequestBase
import app.util.formatHourMinuteOf
import app.util.formatMonthDayCn
import java.util.Date

class DateTimeViewModel(application: Application) : ApiRequestBase(application) {

    var date: Date = Date()
        private set

    var dateText = ObservableField(date.formatMonthDayCn())
    var timeText = ObservableField(date.formatHourMinuteOf())

    val timeString: String
        get() = timeText.get() ?: Date().formatHourMinuteOf()

    fun setDate(date: Date) {
        this.date = date
        dateText.set(this.date.formatMonthDayCn())
    }

    fun setCurrentDate(date: Date) {
        this.date = date
    }

    fun getCurrentDate(): Date {
        return date
    }

    fun setTime(time: String) {
        timeText.set(time)
    }

    fun getHour(): String {
        // The time text must contain a colon: "09:30" gives hour "09" and minute "30", and
        // component2 needs at least two parts.
        return timeString.split(":").component1()
    }

    fun getMinute(): String {
        return timeString.split(":").component2()
    }
}
