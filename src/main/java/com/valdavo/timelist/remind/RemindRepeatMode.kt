package com.valdavo.timelist.remind

/** How a reminder repeats; value is what the alarm intent carries under "repeatMode". */
enum class RemindRepeatMode(val value: Int) {
    NO_REPEAT(0),
    DAY(1),
    WEEK(2),
    MONTH(3),
    YEAR(4),
    WORKDAY(5)
}
