package timer

import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the listeners of the live track timer and hands them the ticks, start and end of
 * TimerManager2's timer (on the main thread, as TimerManager posts them).
 */
class TrackTimerManager private constructor() : TimerCallback {
    private val listeners = CopyOnWriteArrayList<TrackTimerListener>()

    init {
        TimerManager2.instance.addCallback(this)
    }

    fun addListener(listener: TrackTimerListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: TrackTimerListener) {
        listeners.remove(listener)
    }

    fun notifyStarted(record: TrackTimeRecordDetail) {
        listeners.forEach { it.onTimerStart(record); it.onTrackStarted(record); it.onTimerStart() }
    }

    override fun onTick(millisToGo: Long) {
        listeners.forEach { it.onTick(millisToGo); it.onTimerTick(millisToGo) }
    }

    override fun onFinish() {
        listeners.forEach { it.onFinish() }
    }

    override fun onCancel() {
        listeners.forEach { it.onCancel(); it.onTimerReset() }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrackTimerManager() }
    }
}
