/*
 * Holds one year string, which toString embeds in its text.
 */
package com.valdavo.timelist.db.entry.querymap

class FocusRecordYear(var year: String) {

    override fun toString(): String {
        return "FocusRecordWeek(year='$year')"
    }

}
