/*
 * Hands out a SimpleDateFormat per pattern, using Locale.CHINA, with one ThreadLocal per pattern
 * kept in a concurrent map so each thread reuses its own formatter. The first call for a pattern
 * creates the ThreadLocal; later calls from another thread find it empty and fill it.
 */
package com.valdavo.timelist.utilities

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object SimpleDateFormatThreadLocal {

    // 按格式缓存 SimpleDateFormat，每个格式对应一个 ThreadLocal
    private val formatCache= ConcurrentHashMap<String,ThreadLocal<SimpleDateFormat>>()

    fun getFormat(pattern:String): SimpleDateFormat {
        var local = formatCache[pattern]
        val format:SimpleDateFormat
        if (local==null){
            format = SimpleDateFormat(pattern, Locale.CHINA)
            local = ThreadLocal<SimpleDateFormat>()
            local.set(format)
            formatCache[pattern] = local
        }else{
            var f = local.get()
            if (f==null){
                f = SimpleDateFormat(pattern,Locale.CHINA)
                local.set(f)
            }
            format = f
        }
        return format
    }
}
