/*
 * Holds one month string, which toString embeds in its text.
 */
package com.valdavo.timelist.db.entry.querymap

class FocusRecordMonth(var month: String) {

    override fun toString(): String {
        return "FocusRecordWeek(month='$month')"
    }

}
