/*
 * Holds a date label and an optional total in seconds; the display string is empty for null, plain
 * seconds below 60, otherwise minutes from CalendarUtils.
 */
package app.track

import app.util.CalendarUtils

class DateItem (var date: String, var durationSeconds: Long?) {

    fun getDisplayDuration(): String {
        if (durationSeconds == null) return ""
        if (durationSeconds!! < 60L) return "$durationSeconds" + "秒"
        return CalendarUtils.secondsToMinutes(durationSeconds!!).toString() + "分钟"
    }
}
