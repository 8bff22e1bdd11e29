package common

import android.widget.TextView
import java.util.Calendar

/**
 * Reads and writes a time field's "HH:mm" text.
 */
object TimePickerUtil {

    /** Hour and minute shown in the field; the current time when it shows none. */
    fun getHourAndMinute(view: TextView): Array<Int> {
        val parts = view.text.toString().split(":")
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull()
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull()
        if (hour == null || minute == null) {
            val now = Calendar.getInstance()
            return arrayOf(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])
        }
        return arrayOf(hour, minute)
    }

    fun setHourAndMinute(view: TextView, hour: Int, minute: Int) {
        view.text = String.format("%02d:%02d", hour, minute)
    }
}
