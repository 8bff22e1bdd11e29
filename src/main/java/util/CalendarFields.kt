package util

import java.util.Calendar

/**
 * Fields of a Calendar as the date pickers take them: the month counts from 1.
 */
val Calendar.year: Int get() = get(Calendar.YEAR)

val Calendar.monthNumber: Int get() = get(Calendar.MONTH) + 1

val Calendar.dayOfMonth: Int get() = get(Calendar.DAY_OF_MONTH)
