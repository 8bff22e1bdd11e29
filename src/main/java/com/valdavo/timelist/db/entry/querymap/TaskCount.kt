/*
 * Carries a count together with the pid and state it belongs to.
 */
package com.valdavo.timelist.db.entry.querymap

class TaskCount(
    var count: Long,
    var pid: String,
    var state: Int
)
