/*
 * Date and String extensions for shifting dates by calendar units, formatting with fixed patterns
 * and parsing text back into Dates. Every shift copies the receiver into a new Calendar and
 * returns a new Date, leaving the receiver unchanged. Formatting and parsing obtain a formatter
 * for a pattern from DateFormatCache.instance. Week keys from getWeekKey feed
 * CalendarUtils.getWeekDays through getWeekDaysOf.
 */
package app.util

import com.valdavo.timelist.utilities.DateFormatCache
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * The XXX field writes and reads the zone offset. parseDate uses this pattern by default.
 */
const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"

const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

const val DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm"

const val DATE_PATTERN = "yyyy-MM-dd"

const val YEAR_MONTH_PATTERN = "yyyy-MM"

const val YEAR_PATTERN = "yyyy"

const val MONTH_DAY_CN_PATTERN = "MM月dd日"

const val MONTH_DAY_WEEK_PATTERN = "MM-dd E"

const val MONTH_DAY_PATTERN = "MM-dd"

const val MONTH_DAY_TIME_PATTERN = "MM-dd HH:mm"

const val MONTH_DAY_WEEK_TIME_PATTERN = "MM-dd E HH:mm:ss"

const val DAY_PATTERN = "dd"

const val TIME_PATTERN = "HH:mm"

const val HOUR_PATTERN = "HH"

/**
 * Calendar.add rolls over into higher fields, so adding a week to a late-December date can land in
 * the next year.
 */
fun Date.addWeek(): Date {
    with(Calendar.getInstance()) {
        this.time = this@addWeek
        add(Calendar.WEEK_OF_YEAR, 1)
        return time
    }
}

fun Date.addYear(): Date {
    with(Calendar.getInstance()) {
        this.time = this@addYear
        add(Calendar.YEAR, 1)
        return time
    }
}

fun Date.previousDay(): Date {
    with(Calendar.getInstance()) {
        this.time = this@previousDay
        add(Calendar.DAY_OF_MONTH, -1)
        return time
    }
}

fun Date.minusMonth(): Date {
    with(Calendar.getInstance()) {
        this.time = this@minusMonth
        add(Calendar.MONTH, -1)
        return time
    }
}

fun Date.minusWeek(): Date {
    with(Calendar.getInstance()) {
        this.time = this@minusWeek
        add(Calendar.WEEK_OF_YEAR, -1)
        return time
    }
}

fun Date.minusYear(): Date {
    with(Calendar.getInstance()) {
        this.time = this@minusYear
        add(Calendar.YEAR, -1)
        return time
    }
}

/**
 * The pattern text goes to getFormat through run, and the returned formatter renders the receiver.
 * The other format helpers below follow the same path.
 */
fun Date.formatYear(format: String = YEAR_PATTERN) =
    format.run(DateFormatCache.instance::getFormat).format(this)

fun Date.formatYearMonth(format: String = YEAR_MONTH_PATTERN) =
    format.run(DateFormatCache.instance::getFormat).format(this)

fun Date.formatDate(format: String = DATE_PATTERN) =
    format.run(DateFormatCache.instance::getFormat).format(this)

fun Date.formatDateMinute(format: String = DATE_MINUTE_PATTERN) =
    format.run(DateFormatCache.instance::getFormat).format(this)

// 该日期的week key
fun Date.getWeekKey(): String {
    with(Calendar.getInstance()) {
        this.time = this@getWeekKey
        firstDayOfWeek = Calendar.MONDAY
        // A late-December day whose week is already week 1 is keyed under the next year, so
        // 2024-12-30 gives "2025-1". Week numbers are not zero-padded.
        val week = get(Calendar.WEEK_OF_YEAR)
        val year = get(Calendar.YEAR) + if (week == 1 && get(Calendar.MONTH) == Calendar.DECEMBER) 1 else 0
        return "$year-$week"
    }
}

fun Date.formatDayOfMonth(): String {
    return this.formatDateTime(DAY_PATTERN)
}

/**
 * Gives the seven Monday-to-Sunday dates of the receiver's week as "yyyy-MM-dd" strings.
 */
fun Date.getWeekDaysOf(): List<String> {
    return CalendarUtils.getWeekDays(this.getWeekKey())
}

/**
 * Does not set firstDayOfWeek, so the number follows the default locale's week rules. This can
 * differ from the week inside getWeekKey.
 */
fun Date.getWeekOfYear(): Int {
    with(Calendar.getInstance()) {
        this.time = this@getWeekOfYear
        return get(Calendar.WEEK_OF_YEAR)
    }
}

/**
 * Any exception from lookup or parsing becomes null. The caller cannot tell a bad pattern from bad
 * text.
 */
fun String.parseDate(format: String = ISO_8601_PATTERN): Date? =
    try {
        format.run(DateFormatCache.instance::getFormat).parse(this)
    } catch (e: Exception) {
        null
    }

/**
 * Splits on "/", so "2024/5/17" gives year 2024, month index 4 and day 17. The time of day is kept
 * from now, and fewer than three numeric parts return null.
 */
fun String.parseSlashDate(): Date? {
    return try {
        val parts = this.split("/")
        val year = parts[0].toInt()
        val month = parts[1].toInt() - 1 // Calendar 月份从 0 开始
        val day = parts[2].toInt()
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar.time
    } catch (e: Exception) {
        null
    }
}

fun String.parseDateOrNow(format: String = DATE_TIME_PATTERN, overrideText: String? = null) =
    (overrideText ?: this).run {
        // overrideText replaces the receiver when non-null. Date() is used when the text does not
        // parse.
        this.parseDate(format) ?: Date()
    }

/**
 * Parses only the hour with the "HH" pattern. Fields the pattern does not carry are left to the
 * formatter's defaults, and the current instant is returned on failure.
 */
fun String.parseHour(): Date {
    return this.parseDateOrNow(HOUR_PATTERN)
}

fun String.parseHourMinute(): Date {
    // Puts today's local date in front of the receiver. For example, "08:30" becomes "<today>
    // 08:30" and is parsed with the minute pattern.
    return this.parseDateOrNow(DATE_MINUTE_PATTERN, Date().formatDateTime(DATE_PATTERN) + " " + this)
}

/**
 * Unlike parseDateOrNow, a parse failure is not caught and reaches the caller.
 */
@Throws(ParseException::class)
fun String.parseDateStrict(format: String = DATE_TIME_PATTERN, overrideText: String? = null): Date? =
    (overrideText ?: this).run {
        format.run(DateFormatCache.instance::getFormat).parse(this)
    }

/**
 * "2025" gives 1 January 2025 at 00:00 local time. Text that is not a number throws
 * NumberFormatException.
 */
fun String.getYearStart(): Date {
    with(Calendar.getInstance()) {
        val year = this@getYearStart.toInt()
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, 0)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this.time
    }
}

/**
 * Expects "year-month" with a one-based month. For example, "2025-03" sets month index 2 and day 1
 * at midnight.
 */
fun String.getMonthStart(): Date {
    with(Calendar.getInstance()) {
        val parts = this@getMonthStart.split("-")
        val year = parts[0].toInt()
        val month = parts[1].toInt()
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this.time
    }
}

/**
 * Expects "year-month-day". Out-of-range numbers roll over because the Calendar is lenient, so day
 * 32 of January becomes 1 February.
 */
fun String.getDayStart(): Date {
    with(Calendar.getInstance()) {
        val parts = this@getDayStart.split("-")
        val year = parts[0].toInt()
        val month = parts[1].toInt()
        val day = parts[2].toInt()
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, day)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this.time
    }
}

/**
 * Neither firstDayOfWeek nor the weekday is set, so the result keeps today's weekday within the
 * given week at midnight. It is not necessarily Monday.
 */
fun String.getWeekStartFromWeek(): Date {
    with(Calendar.getInstance()) {
        val parts = this@getWeekStartFromWeek.split("-")
        val year = parts[0].toInt()
        val weekOfYear = parts[1].toInt()
        set(Calendar.YEAR, year)
        set(Calendar.WEEK_OF_YEAR, weekOfYear)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this.time
    }
}

fun Date.formatHour(): String {
    return this.formatDateTime(HOUR_PATTERN)
}

fun Date.formatHourMinuteOf(): String {
    return this.formatDateTime(TIME_PATTERN)
}

fun Date.formatIso8601(format: String = ISO_8601_PATTERN) =
    format.run(DateFormatCache.instance::getFormat).format(this)

fun Date.formatMonthDay(): String {
    return this.formatDateTime(MONTH_DAY_PATTERN)
}

fun Date.formatMonthDayCn(): String {
    return this.formatDateTime(MONTH_DAY_CN_PATTERN)
}

fun Date.formatMonthDayWeek(): String {
    return this.formatDateTime(MONTH_DAY_WEEK_PATTERN)
}

fun Date.formatMonthDayTime() =
    this.formatDateTime(MONTH_DAY_TIME_PATTERN)

/**
 * Returns local midnight of the receiver's day as epoch milliseconds.
 */
fun Date.startOfDayMillis(): Long = with(Calendar.getInstance()) {
    this.time = this@startOfDayMillis
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.SECOND, 0)
    set(Calendar.MINUTE, 0); set(Calendar.MILLISECOND, 0)
    time.time
}

fun Date.addDay(): Date {
    with(Calendar.getInstance()) {
        this.time = this@addDay
        add(Calendar.DAY_OF_MONTH, 1)
        return time
    }
}

fun Date.addMonth(): Date {
    with(Calendar.getInstance()) {
        this.time = this@addMonth
        add(Calendar.MONTH, 1)
        return time
    }
}

/**
 * With no argument, writes "yyyy-MM-dd HH:mm:ss". parseDateTime reads this format back.
 */
fun Date.formatDateTime(format: String = DATE_TIME_PATTERN) =
    format.run(DateFormatCache.instance::getFormat).format(this)

/**
 * Reads text written by formatDateTime; null when it does not parse.
 */
fun String.parseDateTime(format: String = DATE_TIME_PATTERN): Date? = parseDate(format)
