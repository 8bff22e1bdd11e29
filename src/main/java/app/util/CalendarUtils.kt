/*
 * Stateless helpers that format durations and resolve local-calendar days and weeks. Week strings
 * have the form "year-week", for example "2025-36", and are split on the dash. Every week method
 * rebuilds a fresh Calendar from the current instant, so any field it does not set keeps today's
 * value. getWeekDays and getWeekStartDate move to Monday 00:00, getWeekEndDate moves to Sunday
 * 23:59:59.999, and getWeekStartRaw keeps today's weekday and time.
 */
package app.util

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

object CalendarUtils {
    /** 本地时区当天 00:00 的毫秒时间戳 */
    private fun startOfToday(): Long {
        // Sets the four time-of-day fields of a Calendar at the current instant to zero. This
        // gives local midnight, and isToday uses it as the lower bound.
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.MILLISECOND] = 0
        return c.timeInMillis
    }

    /**
     * 将以“秒”为单位的时长格式化为 HH:mm（小时和分钟的两位数格式）
     */
    fun formatDuration(seconds: Long): String {
        // Whole hours come first, and the leftover seconds are floored to minutes. For example,
        // 3725 s gives 1 h and 125 s, which formats as "01:02". Hours of 100 or more print with
        // three or more digits.
        val hours = seconds / TimeConstants.SECONDS_PER_HOUR
        val minutes = seconds % TimeConstants.SECONDS_PER_HOUR / TimeConstants.SECONDS_PER_MINUTE
        return (if (hours < 10) "0$hours" else hours.toString()) + ":" +
                if (minutes < 10) "0$minutes" else minutes.toString()
    }

    /**
     * 将毫秒转成 HH:mm:ss
     */
    fun formatDurationHms(millis: Long): String {
        // Each unit is taken from what remains after the larger units are removed. For example,
        // 3725000 ms gives h=1, m=2 and s=5, which formats as "01:02:05".
        val h = millis / TimeConstants.MILLIS_PER_HOUR
        val m = (millis - h * TimeConstants.MILLIS_PER_HOUR) / TimeConstants.MILLIS_PER_MINUTE
        val s = (millis - h * TimeConstants.MILLIS_PER_HOUR - m * TimeConstants.MILLIS_PER_MINUTE) /
                TimeConstants.MILLIS_PER_SECOND
        return (if (h < 10) "0$h" else h.toString()) + ":" +
                (if (m < 10) "0$m" else m.toString()) + ":" +
                if (s < 10) "0$s" else s.toString()
    }

    /**
     * 毫秒转分钟（向下取整）
     */
    fun millisToMinutes(millis: Long): Long {
        // Integer division floors toward zero, so 90000 ms gives 1.
        return millis / TimeConstants.MILLIS_PER_MINUTE
    }

    /**
     * 秒转分钟（向下取整）
     */
    fun secondsToMinutes(seconds: Long): Long {
        return seconds / TimeConstants.SECONDS_PER_MINUTE
    }

    fun getAmPm(currentTimeMillis: Long): String? {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis
        // Returns 上午 for AM and 下午 for PM. The empty-string branch is reached only if AM_PM holds
        // neither constant.
        return if (Calendar.AM == calendar[Calendar.AM_PM]) {
            "上午"
        } else if (Calendar.PM == calendar[Calendar.AM_PM]) {
            "下午"
        } else {
            ""
        }
    }

    fun daysBetween(start: Date): String {
        val date = Date()
        // Each timestamp is shifted by the default zone's offset and cut to whole local days, so the
        // count changes at local midnight. The result is never negative.
        val tz = TimeZone.getDefault()
        return abs(
            (start.time + tz.getOffset(start.time)) / TimeConstants.MILLIS_PER_DAY -
                    (date.time + tz.getOffset(date.time)) / TimeConstants.MILLIS_PER_DAY
        ).toString()
    }

    fun isToday(time: Long): Boolean {
        val todayStart = startOfToday()
        // The day is treated as exactly 86400000 ms long. The end bound is exclusive, so the next
        // midnight is not counted as today.
        val todayEnd = todayStart + TimeConstants.MILLIS_PER_DAY
        // 只要落在本地当天区间内都算“今天”
        return (time >= todayStart && time < todayEnd)
    }

    fun formatHourMinute(hour: Int, minute: Int): String {
        return (if (hour < 10) "0$hour" else hour.toString()) + ":" +
                if (minute < 10) "0$minute" else minute.toString()
    }

    // ”2024-22“ 2024年的第22周
    fun getWeekDays(week: String): List<String> {
        // Input must be "year-week". A missing dash or a non-numeric part throws instead of
        // returning.
        val weekParts = week.split("-")
        val year = weekParts[0].toInt()
        val weekOfYear = weekParts[1].toInt()

        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.WEEK_OF_YEAR] = weekOfYear
        calendar.firstDayOfWeek = Calendar.MONDAY

        // Reading DAY_OF_WEEK makes the Calendar resolve the year and week that were set, together
        // with today's weekday.
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // Sunday steps back 6 days. Any other day steps by MONDAY minus that day, so Wednesday (4)
        // moves 2 - 4 = -2 days to Monday.
        calendar.add(
            Calendar.DAY_OF_MONTH,
            if (dayOfWeek == Calendar.SUNDAY) -6 else Calendar.MONDAY - dayOfWeek
        )

        // 设置为开始时间 00:00:00.000
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val weekDays: MutableList<String> = ArrayList()
        // Starting on Monday, the loop adds one date per day and stops when the next Monday comes
        // around. This yields seven "yyyy-MM-dd" strings from Monday through Sunday.
        do {
            weekDays.add(calendar.time.formatDate())
            calendar.add(Calendar.DATE, 1)
        } while (Calendar.MONDAY != calendar[Calendar.DAY_OF_WEEK])

        return weekDays
    }

    /**
     * Uses the same parsing and Monday shift as getWeekDays but returns a single Date at Monday
     * 00:00 local time.
     */
    fun getWeekStartDate(weekDate: String): Date {
        // example: 2025-36
        val parts = weekDate.split("-")
        val year = parts[0].toInt()
        val weekOfYear = parts[1].toInt()

        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.WEEK_OF_YEAR] = weekOfYear
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 始终取到“周一”的日期
        val dow = calendar[Calendar.DAY_OF_WEEK]
        calendar.add(
            Calendar.DAY_OF_MONTH,
            if (dow == Calendar.SUNDAY) -6 else Calendar.MONDAY - dow
        )

        // 规范到当天开始：00:00:00.000
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.time
    }

    fun getWeekEndDate(weekDate: String): Date {
        // example: 2025-36
        val parts = weekDate.split("-")
        val year = parts[0].toInt()
        val weekOfYear = parts[1].toInt()

        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.WEEK_OF_YEAR] = weekOfYear
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 移到该周的周日
        val dow = calendar[Calendar.DAY_OF_WEEK]
        // Moves forward to Sunday. Monday (2) adds 7 - 2 + 1 = 6 days, Saturday (7) adds 1, and
        // Sunday stays where it is.
        calendar.add(Calendar.DAY_OF_MONTH, if (dow == Calendar.SUNDAY) 0 else (7 - dow + 1))

        // 规范到当天结束
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999

        return calendar.time
    }

    // 返回该周中当前星期几对应的时间（不清零时分秒）
    fun getWeekStartRaw(week: String): Date {
        // The time of day is not reset, unlike getWeekStartDate.
        val weekParts = week.split("-")
        val year = weekParts[0].toInt()
        val weekOfYear = weekParts[1].toInt()

        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar[Calendar.YEAR] = year
        calendar[Calendar.WEEK_OF_YEAR] = weekOfYear

        return calendar.time
    }
}
