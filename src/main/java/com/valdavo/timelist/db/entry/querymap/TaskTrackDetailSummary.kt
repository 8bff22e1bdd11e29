/*
 * Pairs a duration, which may be null, with a tid.
 */
package com.valdavo.timelist.db.entry.querymap

class TaskTrackDetailSummary(
    var duration: Long?, var tid: String
) {

}
