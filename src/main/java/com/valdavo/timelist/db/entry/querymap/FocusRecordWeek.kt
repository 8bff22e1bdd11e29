/*
 * Holds one week string, which toString embeds in its text.
 */
package com.valdavo.timelist.db.entry.querymap

class FocusRecordWeek(var week: String) {

    override fun toString(): String {
        return "FocusRecordWeek(week='$week')"
    }

}
