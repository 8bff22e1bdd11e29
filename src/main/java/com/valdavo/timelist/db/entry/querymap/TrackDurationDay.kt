/*
 * Pairs a duration with the day string it belongs to.
 */
package com.valdavo.timelist.db.entry.querymap

class TrackDurationDay(var duration: Long, var day: String)
