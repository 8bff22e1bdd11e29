/*
 * Pairs a duration with a second value named countDuration.
 */
package com.valdavo.timelist.db.entry.querymap

class TrackDurationCount(
    var duration: Long,
    var countDuration: Long
)
