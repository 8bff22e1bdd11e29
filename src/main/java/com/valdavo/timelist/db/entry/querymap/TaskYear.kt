/*
 * Wraps a single year string as one value.
 */
package com.valdavo.timelist.db.entry.querymap

class TaskYear(var year: String) {

}
