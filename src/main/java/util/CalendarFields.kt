package util

import java.util.Calendar

/**
 * Fields of a Calendar as the date pickers take them: the month counts from 1, hours 0-23. Callers
 * read them both as properties and in getter form.
 */
val Calendar.year: Int get() = get(Calendar.YEAR)

val Calendar.monthNumber: Int get() = get(Calendar.MONTH) + 1

val Calendar.dayOfMonth: Int get() = get(Calendar.DAY_OF_MONTH)

@JvmName("yearOf")
fun Calendar.getYear(): Int = year

@JvmName("monthOf")
fun Calendar.getMonth(): Int = monthNumber

@JvmName("monthNumberOf")
fun Calendar.getMonthNumber(): Int = monthNumber

@JvmName("dayOfMonthOf")
fun Calendar.getDayOfMonth(): Int = dayOfMonth

fun Calendar.getHourOfDay(): Int = get(Calendar.HOUR_OF_DAY)

fun Calendar.getMinute(): Int = get(Calendar.MINUTE)
