/*
 * Holds a record count and total duration for a task tid. It exposes both as display strings that
 * fall back to "0" when null.
 */
package com.valdavo.timelist.db.entry.querymap

import androidx.room.Ignore
import app.util.NumberFormatter

class FocusTaskSummary(
    var count: Long? = null,
    var totalDuration: Long? = null,
    var tid: String,
    @Ignore
    var pageName: String? = null,
) {
    /**
     * Builds an empty summary for a tid, so both getters return "0".
     */
    constructor(tid: String) : this(null, null, tid)

    val recordCount: String get() = count?.toString() ?: "0"

    val recordTotalDuration: String get() = totalDuration?.let { NumberFormatter.formatNumber(it) } ?: "0"
}
