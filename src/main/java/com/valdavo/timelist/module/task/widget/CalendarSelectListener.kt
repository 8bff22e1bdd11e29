/*
 * Logs each single-day selection and each out-of-range selection that the calendar view reports,
 * under the "tluser" tag, without changing any state.
 */
package com.valdavo.timelist.module.task.widget

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import timber.log.Timber

class CalendarSelectListener : CalendarView.OnCalendarSelectListener {
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        Timber.tag("tluser").d("onCalendarSelect $calendar isClick=$isClick")
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        Timber.tag("tluser").d("onCalendarOutOfRange $calendar")
    }
}
