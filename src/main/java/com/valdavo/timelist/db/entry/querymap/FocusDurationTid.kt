/*
 * Pairs a duration with a tid; Room never fills the ignored title, so it stays null until
 * assigned.
 */
package com.valdavo.timelist.db.entry.querymap

import androidx.room.Ignore

class FocusDurationTid(var duration: Long, var tid: String) {
    @Ignore
    var title: String? = null
}
