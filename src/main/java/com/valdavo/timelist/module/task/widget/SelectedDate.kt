/*
 * Holds a year, month and day that may each be unset. They are filled field by field, or all at
 * once from a Date read through a Calendar.
 */
package com.valdavo.timelist.module.task.widget

import util.getDayOfMonth
import util.getMonth
import util.getYear
import java.util.Calendar
import java.util.Date

/**
 * 选中的日期
 */
class SelectedDate(
    var year: Int? = null,

    var month: Int? = null,

    var day: Int? = null
) {

    constructor(date: Date) : this() {
        setDate(date)
    }

    /**
     * True only when all three fields are set, so a date with just the year filled returns false.
     */
    fun isComplete(): Boolean {
        return year != null && month != null && day != null
    }

    fun setDate(date: Date) {
        // Calendar.getInstance uses the default time zone, so the same Date can yield a different
        // day on a device set to another zone.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        year = calendar.getYear()
        month = calendar.getMonth()
        day = calendar.getDayOfMonth()
    }
}
