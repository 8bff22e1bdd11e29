package com.valdavo.timelist.utilities

/** Ids of new records. */
object IdUtils {
    fun generateId(): String = ShortUuid.generate()
}
