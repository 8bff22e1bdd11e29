package com.valdavo.timelist.utilities

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One SimpleDateFormat per pattern and thread: the formats are not thread-safe, so each thread
 * keeps its own map.
 */
class DateFormatCache private constructor() {
    private val formats = ThreadLocal.withInitial { HashMap<String, SimpleDateFormat>() }

    fun getFormat(pattern: String): SimpleDateFormat =
        formats.get()!!.getOrPut(pattern) { SimpleDateFormat(pattern, Locale.getDefault()) }

    companion object {
        val instance = DateFormatCache()
    }
}
