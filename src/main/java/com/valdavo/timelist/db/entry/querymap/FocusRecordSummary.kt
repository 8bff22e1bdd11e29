/*
 * Holds a record count and total duration for a page. It exposes both as display strings, and each
 * string falls back to "0" when its value is null.
 */
package com.valdavo.timelist.db.entry.querymap

import androidx.room.Ignore
import app.util.NumberFormatter

class FocusRecordSummary(
    var count: Long? = null,
    var totalDuration: Long? = null,
    var pageId: String?,
    @Ignore
    var pageName: String? = null,
) {
    /**
     * Builds an empty summary for a page, so both text getters return "0".
     */
    constructor(pageId: String?) : this(null, null, pageId)

    val recordCount: String get() = count?.toString() ?: "0"

    val recordTotalDuration: String get() = totalDuration?.let { NumberFormatter.formatNumber(it) } ?: "0"
}
