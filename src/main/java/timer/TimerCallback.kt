/*
 * Timer event listener: implementers must supply onTick and onFinish, and the other events default
 * to doing nothing.
 */
package timer

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

interface TimerCallback {
    fun onTick(millisToGo: Long)
    fun onCancel() {}
    fun onFinish()
    fun onResume2() {}
    fun onRecordUpdate(recordDetail: TrackTimeRecordDetail) {}
}
