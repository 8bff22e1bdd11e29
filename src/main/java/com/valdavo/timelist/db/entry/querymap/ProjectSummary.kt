/*
 * Holds a project's total duration with its name and color. It renders the total as minute text
 * and the share as percent text.
 */
package com.valdavo.timelist.db.entry.querymap

import androidx.room.Ignore
import app.util.CalendarUtils

class ProjectSummary(
    val pid: String?,
    var durationTotal: Long?,
    val pname: String?,
    val color: String?
) {

    /**
     * A null total gives the zero-minute text; otherwise the total goes through
     * CalendarUtils.secondsToMinutes before the unit suffix is added.
     */
    fun durationText(): String {
        return durationTotal?.let {
            "${CalendarUtils.secondsToMinutes(durationTotal!!)}分钟"
        } ?: "0分钟"
    }

    /**
     * Room ignores this field, so it stays 0 until assigned and then renders as "0%".
     */
    @Ignore
    var percentDuration: Int = 0

    fun percentDurationText(): String = "${percentDuration}%"

}
