/*
 * Holds an hour and minute that may each be unset. They are filled directly, from a Date through a
 * Calendar, or by parsing "hour:minute" text.
 */
package com.valdavo.timelist.module.task.widget

import util.getHourOfDay
import util.getMinute
import java.util.Calendar
import java.util.Date

/**
 * 选中的时间
 */
class SelectedTime(
    var hour: Int? = null,

    var minute: Int? = null
) {

    constructor(date: Date) : this() {
        setDate(date)
    }

    // 解析 "时:分" 格式的字符串
    constructor(time: String) : this() {
        // "9:05" gives hour 9 and minute 5, and anything after a second colon is ignored. Text
        // with no colon throws IndexOutOfBoundsException at pos[1], and non-digit parts throw
        // NumberFormatException.
        val pos: List<String> = time.split(":")
        hour = pos[0].toInt()
        minute = pos[1].toInt()
    }

    fun setDate(date: Date) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        hour = calendar.getHourOfDay()
        minute = calendar.getMinute()
    }


}
