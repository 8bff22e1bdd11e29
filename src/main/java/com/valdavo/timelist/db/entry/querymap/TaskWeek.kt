/*
 * Wraps a week string; Room ignores firstDate and lastDate, so both stay null until set.
 */
package com.valdavo.timelist.db.entry.querymap

import androidx.room.Ignore

class TaskWeek(var week: String) {

    @Ignore
    var firstDate: String? = null

    @Ignore
    var lastDate: String? = null

}
