package com.valdavo.timelist.module.task.widget

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import timber.log.Timber

/**
 * Only logs selection events under the "tluser" tag and changes no state.
 */
class CalendarSelectListener : CalendarView.OnCalendarSelectListener {
    override fun a(calendar: Calendar?, isClick: Boolean) {
        Timber.tag("tluser").d("onCalendarSelect $calendar isClick=$isClick")
    }

    override fun b(calendar: Calendar?) {
        Timber.tag("tluser").d("onCalendarOutOfRange $calendar")
    }
}
