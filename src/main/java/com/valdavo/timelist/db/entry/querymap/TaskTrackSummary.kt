/*
 * Pairs a duration, which may be null, with a pid.
 */
package com.valdavo.timelist.db.entry.querymap

class TaskTrackSummary(
    var duration: Long?, var pid: String
)
