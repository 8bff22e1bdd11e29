/*
 * Holds a track's total duration together with its tid, title and cover.
 */
package com.valdavo.timelist.db.entry.querymap

class TrackDurationTid(
    var duration: Long,

    var tid: String,

    var title: String,

    var cover: String

)
