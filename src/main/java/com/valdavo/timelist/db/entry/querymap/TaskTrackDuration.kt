/*
 * Holds a duration per track type; the duration defaults to 0 but may be null.
 */
package com.valdavo.timelist.db.entry.querymap

class TaskTrackDuration(val trackType: String?, val duration: Long? = 0L)
