/*
 * Wraps a single month string as one value.
 */
package com.valdavo.timelist.db.entry.querymap

class TaskMonth(
    var month: String
)
