/*
 * Runs one focus timer, counting up or down, on a java.util.Timer that ticks every 500 ms and
 * posts results to callbacks on the main looper. Timer state lives in a TimerInfo that is written
 * as JSON to shared preferences at start and on each pause or resume, so startCountDown can be
 * handed a loaded TimerInfo to continue a session. pause and resume only flip a flag that the
 * count-down task reads on its next tick. stop cancels the timer, notifies callbacks and wipes the
 * stored state.
 */
package timer

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.valdavo.timelist.utilities.AppContext
import logging.Logger
import java.util.Timer
import java.util.TimerTask

class TimerManager {
    companion object {
        private const val TAG = "TLTimer"
        private const val PREF_NAME = "timer_pref"
        private const val KEY_TIMER_INFO = "timer_info"
        private const val KEY_ALREADY_DURATION = "timer_already_duration"
        /**
         * Created when the companion is first used, so AppContext.app must already be set by then.
         */
        private val preferences = AppContext.app.getSharedPreferences(PREF_NAME, 0)

        fun clearPreferences() {
            preferences.edit().clear().apply()
        }

        /**
         * A missing or empty stored string yields a default TimerInfo with all fields zero and
         * finished false.
         */
        fun loadTimerInfo(): TimerInfo {
            val timerInfo = TimerInfo()
            val timerInfoJson = preferences.getString(KEY_TIMER_INFO, "")
            return if (!timerInfoJson.isNullOrEmpty()) {
                TimerInfo.fromJson3(timerInfoJson)
            } else {
                timerInfo
            }
        }

        fun saveTimerInfo(timerInfo: TimerInfo) {
            preferences.edit().putString(KEY_TIMER_INFO, timerInfo.toJson3()).apply()
        }
    }

    /**
     * In count-up mode, duration and alreadyDuration both hold elapsed ms. In count-down mode,
     * duration is the target length and millisUntilFinished is duration minus alreadyDuration.
     * lastAlreadyDuration holds the elapsed time at the last pause, and finished marks the paused
     * state.
     */
    class TimerInfo(
        var duration: Long = 0,
        var startTimeMillis: Long = 0,
        var stopTimeMillis: Long = 0,
        var millisUntilFinished: Long = 0,
        var alreadyDuration: Long = 0,
        var pauseTimeMillis: Long = 0,
        var resumeTimeMillis: Long = 0,
        var lastAlreadyDuration: Long = 0,
        var finished: Boolean = false
    ) {
        companion object {
            fun fromJson3(json: String): TimerInfo {
                return Gson().fromJson(json, TimerInfo::class.java)
            }
        }

        fun toJson3(): String {
            return Gson().toJson(this)
        }

        override fun toString(): String {
            return "TimerInfo(mDuration=$duration, mStartTimeMillis=$startTimeMillis, stopTimeMillis=$stopTimeMillis, " +
                "mMillisUntilFinished=$millisUntilFinished, alreadyDuration=$alreadyDuration, pauseTimeMillis=$pauseTimeMillis, " +
                "resumeTimeMillis=$resumeTimeMillis, lastAlreadyDuration=$lastAlreadyDuration)"
        }
    }

    var timerInfo = TimerInfo()
    val callbacks = arrayListOf<TimerCallback>()
    private var timer: Timer? = null
    private var countDown = false
    var isPaused = false
        private set
    private var wasStopped = false
    private var isFinished = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The JvmName annotations here give Java callers getter names that match these Kotlin names.
     */
    @get:JvmName("getCountDown")
    @Suppress("unused")
    val isCountDown: Boolean
        get() = countDown

    @get:JvmName("getDuration")
    @Suppress("unused")
    val duration: Long
        get() = timerInfo.duration

    @get:JvmName("getAlreadyDuration")
    @Suppress("unused")
    val alreadyDuration: Long
        get() = timerInfo.alreadyDuration

    @get:JvmName("getMillisUntilFinished")
    @Suppress("unused")
    val millisUntilFinished: Long
        get() = timerInfo.millisUntilFinished

    fun addCallback(callback: TimerCallback) {
        callbacks.add(callback)
    }

    /**
     * This can be called from the timer thread when a countdown ends, so the callback notification
     * is posted to the main looper. Clearing preferences makes the next loadTimerInfo return a
     * fresh TimerInfo.
     */
    fun stop() {
        timerInfo.stopTimeMillis = System.currentTimeMillis()
        timer?.cancel()
        timer?.purge()
        mainHandler.post { notifyCallbacksCancelled() }  // 统一在主线程触发 UI 回调
        isRunning = false
        wasStopped = false
        isPaused = false
        isFinished = true
        clearPreferences()
    }

    @get:JvmName("isRunning")
    var isRunning: Boolean = false
        private set

    fun clearCallbacks() {
        callbacks.clear()
    }

    /**
     * Only the count-down task reads this flag, and it acts on the next tick, up to 500 ms later.
     */
    fun pause() {
        isPaused = true
    }

    fun removeCallback(callback: TimerCallback) {
        callbacks.remove(callback)
    }

    fun resume() {
        isPaused = false
    }

    /**
     * Starts from a fresh TimerInfo. Each tick sets duration and alreadyDuration to now minus
     * startTime, so a past startTime carries on from earlier elapsed time: one 60000 ms ago gives
     * a first tick near 60150.
     */
    fun startCountUp(startTime: Long = System.currentTimeMillis()) {
        isRunning = true
        countDown = false
        timerInfo = TimerInfo()
        timerInfo.startTimeMillis = startTime
        // Cancelling the previous Timer first prevents two tasks from updating the same timerInfo.
        timer?.cancel()
        timer?.purge()
        timer = Timer()

        saveTimerInfo(timerInfo)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                isRunning = true
                val currentTime = System.currentTimeMillis()
                timerInfo.duration = currentTime - timerInfo.startTimeMillis
                timerInfo.alreadyDuration = timerInfo.duration
                mainHandler.post {
                    callbacks.forEach { callback ->
                        callback.onTick(timerInfo.alreadyDuration)
                    }
                }
            }
        }, initialDelay, period)
    }

    /**
     * Both tasks use these values: the first tick comes 150 ms after scheduling, then one every
     * 500 ms.
     */
    private val initialDelay = 150L
    private val period = 500L

    /**
     * initialInfo may be a restored TimerInfo, and a nonzero startTimeMillis in it is kept.
     * updateTimerInfo is called from the timer thread whenever a tick records a pause or a resume.
     */
    fun startCountDown(duration: Long, initialInfo: TimerInfo = TimerInfo(), updateTimerInfo: (TimerInfo)-> Unit) {
        isRunning = true
        countDown = true
        timerInfo = initialInfo
        if (timerInfo.startTimeMillis == 0L) {
            timerInfo.startTimeMillis = System.currentTimeMillis()
        }
        timerInfo.duration = duration
        // A stored "finished" flag restores the paused state
        isPaused = timerInfo.finished
        if (isPaused) {
            // When paused, the remaining time is frozen from the stored elapsed value.
            timerInfo.millisUntilFinished = timerInfo.duration - timerInfo.alreadyDuration
        } else {
            // After an earlier pause, elapsed time counts from resumeTimeMillis on top of
            // lastAlreadyDuration. resumeTimeMillis is set to now if the resume never reached a
            // tick.
            if (timerInfo.pauseTimeMillis != 0L) {
                val currentTime = System.currentTimeMillis()
                if (timerInfo.resumeTimeMillis == 0L) {
                    timerInfo.resumeTimeMillis = currentTime
                }
                timerInfo.alreadyDuration = currentTime - timerInfo.resumeTimeMillis + timerInfo.lastAlreadyDuration
                timerInfo.millisUntilFinished = timerInfo.duration - timerInfo.alreadyDuration
            } else {
                // When never paused, the full duration remains and alreadyDuration comes out 0;
                // the first tick recomputes from startTimeMillis.
                timerInfo.millisUntilFinished = timerInfo.duration
                timerInfo.alreadyDuration = timerInfo.duration - timerInfo.millisUntilFinished
            }
        }

        // 更新存储
        saveTimerInfo(timerInfo)

        timer?.cancel()  // 取消旧的 Timer
        timer?.purge()
        timer = Timer()

        timer?.schedule(object : TimerTask() {
            override fun run() {
                Logger.withTag("TLTimer").debug("timer run $timerInfo")
                isRunning = true
                if (isPaused) {
                    // This is overwritten on every paused tick, so it ends up as the time of the
                    // last paused tick. A resumeTimeMillis of 0 marks a run waiting to resume.
                    timerInfo.pauseTimeMillis = System.currentTimeMillis()
                    timerInfo.resumeTimeMillis = 0
                    // Only the first paused tick copies elapsed time into lastAlreadyDuration,
                    // saves a snapshot and calls updateTimerInfo.
                    if (!timerInfo.finished) {
                        timerInfo.finished = true
                        timerInfo.lastAlreadyDuration = timerInfo.alreadyDuration
                        saveTimerInfo(timerInfo)
                        updateTimerInfo(timerInfo)
                    }
                } else {
                    timerInfo.finished = false
                    val currentTime = System.currentTimeMillis()
                    // Read before resumeTimeMillis is set below, so it is true only on the first
                    // tick after a resume and onResume2 fires once.
                    val resumedNow = timerInfo.pauseTimeMillis != 0L && timerInfo.resumeTimeMillis == 0L
                    if (timerInfo.pauseTimeMillis != 0L) {
                        if (timerInfo.resumeTimeMillis == 0L) {
                            timerInfo.resumeTimeMillis = currentTime
                            saveTimerInfo(timerInfo)
                            updateTimerInfo(timerInfo)
                        }
                        // Example: duration 1500000, paused at 600000 elapsed. A tick 10000 ms
                        // after the resume gives 610000 elapsed and 890000 remaining.
                        timerInfo.alreadyDuration = currentTime - timerInfo.resumeTimeMillis + timerInfo.lastAlreadyDuration
                    } else {
                        timerInfo.alreadyDuration = currentTime - timerInfo.startTimeMillis
                    }
                    timerInfo.millisUntilFinished = timerInfo.duration - timerInfo.alreadyDuration

                    // Zero or negative remaining time ends the run, and no final onTick is sent.
                    if (timerInfo.millisUntilFinished <= 0) {
                        stop()  // 计时结束，停止 Timer
                    } else {
                        mainHandler.post {
                            callbacks.forEach { callback ->
                                if (resumedNow) callback.onResume2()
                                callback.onTick(timerInfo.millisUntilFinished)
                            }
                        }
                    }
                }
            }
        }, initialDelay, period)
    }

    /**
     * Every callback gets onFinish and then onCancel, whether the countdown reached zero or stop
     * was called directly.
     */
    private fun notifyCallbacksCancelled() {
        callbacks.forEach { it.onFinish(); it.onCancel() }
    }
}
