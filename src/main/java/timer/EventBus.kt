/*
 * A lazily created singleton with no state of its own. It sends timer queries and start calls to
 * TrackTimer, and listener calls to TrackTimerManager.
 */
package timer

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

/** Entry of the record tab to the live track timer and its listeners. */
class EventBus private constructor() {

    fun addTimerListener(listener: TrackTimerListener) = TrackTimerManager.instance.addListener(listener)

    fun getListenerManager(): TrackTimerManager = TrackTimerManager.instance

    fun getCurrentMillis(): Long = TrackTimer.getInstance().currentMillis

    fun isRunning(): Boolean = TrackTimer.getInstance().isRunning

    /**
     * This also notifies the listeners, because TrackTimer.start calls notifyStarted after it
     * starts the count-up.
     */
    fun start(record: TrackTimeRecordDetail) = TrackTimer.getInstance().start(record)

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventBus() }

        @JvmStatic
        fun getInstance(): EventBus = sInstance
    }
}
