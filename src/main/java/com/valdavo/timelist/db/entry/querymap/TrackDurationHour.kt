/*
 * Pairs a duration with the hour string it belongs to.
 */
package com.valdavo.timelist.db.entry.querymap

class TrackDurationHour(var duration: Long, var hour: String)
