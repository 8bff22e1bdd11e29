package com.valdavo.timelist.db.entry

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class Remind (
    var tid: String,
    var uid: String,
    var title: String,
    var desc: String,
    var date: Long,
    var remind_mode: Int,
    var remind_time: Long,
    var remind_times: Int,
    var remind_end_time: Long,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
) {
    /**
     * Converting through Date returns remind_time unchanged, in milliseconds.
     */
    fun getRemindTimeLong() = Date(remind_time).time
}
