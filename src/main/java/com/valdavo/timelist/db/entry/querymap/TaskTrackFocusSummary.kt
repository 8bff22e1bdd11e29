/*
 * Summary query result; trackDurationTotal renders totalDuration as seconds below 60, otherwise as
 * minutes.
 */
package com.valdavo.timelist.db.entry.querymap

import app.util.CalendarUtils

//计划汇总查询
class TaskTrackFocusSummary(
    val focusTimes: Long = 0,
    val totalDuration: Long?,
) {
    //专注时长统计
    val trackDurationTotal: String
        get() {
            // Throws when totalDuration is null.
            return if (totalDuration!! < 60) {
                "${totalDuration}秒"
            } else {
                "${CalendarUtils.secondsToMinutes(totalDuration)}分钟"
            }
        }
}
