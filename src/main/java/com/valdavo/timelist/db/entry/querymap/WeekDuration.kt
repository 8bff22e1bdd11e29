/*
 * Pairs a day string with a Long duration for that day.
 */
package com.valdavo.timelist.db.entry.querymap

class WeekDuration(
    var day: String,
    var duration: Long
)
