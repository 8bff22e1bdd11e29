package helper

import androidx.fragment.app.Fragment
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.utilities.ShortUuid
import timer.TrackTimer

/** Continues a time record: a new live timer for the same title, task and project. */
class TrackRecordHelper private constructor() {

    /**
     * A running timer is stopped first, which saves its record. A null record does nothing.
     */
    fun continueRecord(fragment: Fragment, detail: TrackTimeRecordDetail?) {
        if (detail == null || fragment.context == null) return
        val timer = TrackTimer.getInstance()
        if (timer.isRunning) timer.stop()
        val record = TrackTimeRecordDetail(
            trackId = ShortUuid.generate(),
            title = detail.title,
            uid = detail.uid,
            tid = detail.tid,
            entryType = detail.entryType,
            pid = detail.pid,
            pName = detail.pName,
            pCover = detail.pCover
        )
        timer.start(record)
    }

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackRecordHelper() }

        @JvmStatic
        fun getInstance(): TrackRecordHelper = sInstance
    }
}
