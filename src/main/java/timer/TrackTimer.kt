package timer

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail

/**
 * The live (count-up) track timer of the record tab. It runs on TimerManager2, which keeps the
 * running record, uploads it and saves it with its duration when the timer stops.
 */
class TrackTimer private constructor() {
    private val timerManager: TimerManager2
        get() = TimerManager2.instance

    val isRunning: Boolean
        get() = timerManager.isActive

    /** The running record, read from TimerManager2's store. */
    val record: TrackTimeRecordDetail?
        get() = timerManager.tempRecord

    val currentMillis: Long
        get() = timerManager.elapsedTime

    fun addListener(listener: TrackTimerListener) = TrackTimerManager.instance.addListener(listener)

    fun removeListener(listener: TrackTimerListener) = TrackTimerManager.instance.removeListener(listener)

    fun start(record: TrackTimeRecordDetail) {
        timerManager.startCountUp(record)
        TrackTimerManager.instance.notifyStarted(record)
    }

    /** Changes title, task or project of the running record; listeners show it as at its start. */
    fun update(record: TrackTimeRecordDetail) {
        timerManager.resumeRecord(record)
        TrackTimerManager.instance.notifyStarted(record)
    }

    /** Stops the timer; TimerManager2 saves the record with the time counted. */
    fun stop() {
        timerManager.stopTimer()
    }

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackTimer() }

        @JvmStatic
        fun getInstance(): TrackTimer = sInstance
    }
}
