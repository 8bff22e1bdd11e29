/*
 * Wraps one adapter row as a value plus a view type: date rows carry a DateItem and task rows a
 * TrackTimeRecordDetail.
 */
package app.track

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

/**
 * 项目的不同视图类型
 */
class ListItem (val value: Any? = null, val type: Int){
    companion object{
        const val TYPE_DATE=1  //日期汇总
        const val TYPE_TASK=2  //日期内的数据
    }
    /**
     * Returns null for any non-task row instead of casting its value.
     */
    fun getTaskDetail(): TrackTimeRecordDetail?{
        if (type== TYPE_TASK) return value as TrackTimeRecordDetail?
        return null
    }


}
