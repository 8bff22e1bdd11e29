package helper

import com.valdavo.timelist.module.task.widget.SelectedDate
import com.valdavo.timelist.module.task.widget.SelectedTime
import java.util.Calendar
import java.util.Date

object TLUtilities {
    /**
     * The day picked (month 1 to 12) at the time picked, or at midnight without a time. Null
     * unless the day is complete.
     */
    fun toDate(date: SelectedDate?, time: SelectedTime?): Date? {
        if (date == null || !date.isComplete()) return null
        return Calendar.getInstance().apply {
            clear()
            set(date.year!!, date.month!! - 1, date.day!!, time?.hour ?: 0, time?.minute ?: 0)
        }.time
    }
}
