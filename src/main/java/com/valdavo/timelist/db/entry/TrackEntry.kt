/*
 * Room entity for a task or directory node in a parent tree linked by pid, with a unique index on
 * tid and a dataFlag for local sync state. The flag setters encode 0 synced, 1 added, 2 deleted
 * and 3 modified.
 */
package com.valdavo.timelist.db.entry

import android.graphics.Color
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.CoverImageLoader

@Entity(indices = arrayOf(Index(value = ["tid"], unique = true)))
class TrackEntry(
    var title: String?,      // 名称
    var uid: String?,         // 用户id
    var pid: String? = PID_EMPTY,//parent id
    var tid: String?,       //数据唯一id
    var type: String?,    // 类型 task，entry （目錄/任務）
    var updateTime: String? = null,
    var createTime: String? = null,
    var isDel: Int? = null,
    var sv: Long? = null,       //同步版本参数
    //1表示数据本地更新、新增尚未同步
    // 2表示数据本地删除、尚未同步
    //3表示数据本地修改、尚未同步
    var dataFlag: Int? = null,
    @PrimaryKey(autoGenerate = true) var id: Long? = null
) {
    // pName, pCover and isSelected are filled at runtime and are not stored in the table.
    @Ignore
    var pName: String? = null
    @Ignore
    var pCover: String? = null
    @Ignore
    var isSelected: Boolean = false//是否需要选中

    fun addFlag() {
        this.dataFlag = 1
    }

    fun deleteFlag() {
        this.dataFlag = 2
    }

    fun updateFlag() {
        this.dataFlag = 3
    }

    fun syncedFlag() {
        this.dataFlag = 0
    }

    // Turns both a null and an empty pid into PID_EMPTY, the same value as the constructor
    // default.
    fun updateEmptyValue() {
        if (TextUtils.isEmpty(this.pid)) {
            this.pid = PID_EMPTY
        }
    }

    companion object {
        const val TYPE_TASK = "task"
        const val TYPE_ENTRY = "entry"

        const val PID_EMPTY = "no_pid"
    }
}

/**
 * Falls back to white when pCover is not a color string.
 */
val TrackEntry.coverColor: Int
    get() {
        if (CoverImageLoader.isColorString(pCover)) {
            return CoverImageLoader.colorFromString(pCover)
        }
        return Color.WHITE
    }
