/*
 * Holds a duration with its project pid, name and cover string.
 */
package com.valdavo.timelist.db.entry.querymap

class TrackDurationProject(
    var duration: Long,
    var pid: String,
    var name: String,
    var cover: String
)
