package util

import java.util.Calendar

/** Calendar fields as the date pickers show them: months count from 1, hours 0-23. */
fun Calendar.getYear(): Int = get(Calendar.YEAR)

fun Calendar.getMonth(): Int = get(Calendar.MONTH) + 1

fun Calendar.getMonthNumber(): Int = get(Calendar.MONTH) + 1

fun Calendar.getDayOfMonth(): Int = get(Calendar.DAY_OF_MONTH)

fun Calendar.getHourOfDay(): Int = get(Calendar.HOUR_OF_DAY)

fun Calendar.getMinute(): Int = get(Calendar.MINUTE)
