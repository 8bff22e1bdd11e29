/*
 * Keeps one timed record per user running on the wrapped TimerManager, counting up or down, and
 * mirrors it in two places: as JSON in shared preferences keyed by uid, and on the server.
 * Starting a record writes it locally first, then starts the timer, shows the focus notification,
 * posts TimerStartedEvent and uploads it. A successful upload marks the record synced and writes
 * it again. fetchRecord restores state by preferring the server copy and otherwise falling back to
 * the local one. When the timer finishes, the callback added in init saves the record to the
 * database and clears the stored records.
 */
package timer

import android.content.Context
import android.text.TextUtils
import app.api.ApiClient
import app.player.PlaybackCallback
import app.repo.TrackTimeRecordRepo
import app.util.formatIso8601
import app.util.parseDate
import com.google.gson.Gson
import com.valdavo.timelist.db.entry.querymap.TrackTimeRecordDetail
import com.valdavo.timelist.net.enqueue
import com.valdavo.timelist.user.UserSession
import com.valdavo.timelist.utilities.AppCommonParam
import com.valdavo.timelist.utilities.AppContext
import com.valdavo.timelist.utilities.ShortUuid
import focus.FocusNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.request.SignedRequestBody
import logging.Logger
import java.util.Date
import kotlin.coroutines.CoroutineContext

class TimerManager2(val timer: TimerManager = TimerManager()) {
    private val scope: CoroutineScopeHolder
    /**
     * Read from the session on every access, so tempRecord and tempTid follow a change of user.
     */
    private val uid: String
        get() = UserSession.instance.uid
    /**
     * Parsed anew from preferences on each read, so changes to the returned object are lost unless
     * it is written back with saveRecord.
     */
    val tempRecord: TrackTimeRecordDetail?
        get() = readRecord(uid)
    val tempTid: String?
        get() = tempRecord?.tid
    private val database: TrackTimeRecordRepo

    val elapsedTime: Long
        get() = timer.alreadyDuration

    val timerInfo: Long
        get() = timer.duration

    val remainingTime: Long
        get() = timer.millisUntilFinished

    /**
     * Maps to the timer's isCountDown flag, while isActive below maps to its isRunning.
     */
    val isRunning: Boolean
        get() = timer.isCountDown

    val isPaused: Boolean
        get() = timer.isPaused

    val isActive: Boolean
        get() = timer.isRunning

    /**
     * addCallback runs notifyCallbacks right away, before scope and database are assigned; this
     * works because notifyCallbacks only reads preferences and the timer's callbacks.
     */
    init {
        // The duration is set in seconds from the elapsed milliseconds, so 1,500,000 ms becomes
        // 1500, and a stop time is added before the record goes to the database. With no stored
        // record this does nothing.
        addCallback(FinishCallback {
            val record = tempRecord ?: return@FinishCallback
            FocusNotifier.instance.clear()
            val now = Date()
            record.duration = elapsedTime / 1000
            record.stopTime = now.formatIso8601()
            saveAsync(record)
            // Runs as soon as the save is launched, not after it ends; this is fine because the
            // save uses the record object already in hand. It removes the records of every uid in
            // the file.
            clearPrefs()
        })
        addCallback(PlaybackCallback())
        addCallback(FocusNotifier.FocusCallback())
        scope = CoroutineScopeHolder()
        database = TrackTimeRecordRepo(AppContext.getApp())
    }

    fun removeCallback(callback: TimerCallback) {
        timer.removeCallback(callback)
    }

    /**
     * Turns a lambda into a callback that reacts only to onFinish.
     */
    class FinishCallback(val finish: () -> Unit) : TimerCallback {
        override fun onTick(millisToGo: Long) {
        }

        override fun onFinish() {
            finish.invoke()
        }
    }

    fun clearTimer() {
        timer.resume()
    }

    /**
     * Writes under the session uid, whereas the start methods key the record by its own uid.
     */
    fun saveRecord(record: TrackTimeRecordDetail?) {
        writeRecord(record, uid)
    }

    /**
     * A missing trackId is filled with a new short id before the record is first stored.
     */
    fun startCountUp(record: TrackTimeRecordDetail?) {
        if (record == null) return
        if (TextUtils.isEmpty(record.trackId)) {
            record.trackId = ShortUuid.generate()
        }
        val current = record.uid.orEmpty()
        record.setCountUp()
        val now = Date()
        val startTime = now.time
        record.startTime = now.formatIso8601()
        // The record is stored before the timer starts, so callbacks and restores can already read
        // it. The same millisecond value feeds both the ISO start time and the timer.
        writeRecord(record, current)
        timer.startCountUp(startTime)
        FocusNotifier.instance.show(title = record.title, time = startTime)
        postTimerStartedEvent()
        // Uploads asynchronously; if it fails, the record stays unsynced, which fetchRecord later
        // takes as a reason to push it again.
        uploadRecord(record)
    }

    fun startCountDown(record: TrackTimeRecordDetail?) {
        if (record == null) return
        if (TextUtils.isEmpty(record.trackId)) {
            record.trackId = ShortUuid.generate()
        }
        // A record without a duration is not started, though it may already have been given a new
        // trackId above.
        val duration = record.duration ?: return
        val current = record.uid.orEmpty()
        record.setCountDown()
        val now = Date()
        val startTime = now.time
        record.startTime = now.formatIso8601()
        writeRecord(record, current)
        // Each time the timer reports its info, the record is read back from preferences and the
        // info is sent to the server.
        timer.startCountDown(duration) { info ->
            val stored = readRecord(current)
            if (stored != null) {
                uploadTimerInfo(stored, info)
            }
        }
        // Stored again with the timer's info, so a restore goes on from the start time kept there.
        record.timerInfo = timer.timerInfo
        writeRecord(record, current)
        FocusNotifier.instance.show(title = record.title, time = startTime)
        postTimerStartedEvent()
        uploadRecord(record)
    }

    /**
     * Every added callback at once gets the stored record through onRecordUpdate.
     */
    fun addCallback(callback: TimerCallback) {
        timer.addCallback(callback)
        notifyCallbacks()
    }

    fun stopTimer() {
        timer.stop()
    }

    /**
     * Only rewrites the stored record and the notification title while the timer is active; the
     * timer itself is left untouched.
     */
    fun resumeRecord(record: TrackTimeRecordDetail?) {
        if (record == null) return
        if (!isActive) return
        val current = record.uid.orEmpty()
        writeRecord(record, current)
        FocusNotifier.instance.updateTitle(record.title)
    }

    fun pauseTimer() {
        timer.pause()
    }

    /**
     * The record default is read with the uid argument, so passing only a uid notifies with that
     * user's record; with nothing stored, no callback runs.
     */
    fun notifyCallbacks(uid: String = this.uid, record: TrackTimeRecordDetail? = readRecord(uid)) {
        if (record == null) return
        timer.callbacks.forEach {
            it.onRecordUpdate(record)
        }
    }

    /**
     * Trial users are never synced. On failure, the record stored for the session uid is resumed.
     */
    fun fetchRecord(uid: String = this.uid) {
        if (UserSession.instance.isTrialUser) return
        ApiClient.instance.api.getRecord(AppCommonParam("uid" to uid).sign()).enqueue(
            success = {
                val remote = it.data
                if (remote != null) {
                    val record = remote.toRecordDetail()
                    writeRecord(record, uid)
                    applyRecord(uid, record)
                    return@enqueue
                }
                // No record on the server: drop a synced local one, otherwise push it and resume it
                val local = readRecord(uid) ?: return@enqueue
                if (local.isSynced()) {
                    // This clears the records of all uids, not only this one.
                    clearPrefs()
                } else {
                    uploadRecord(local)
                    applyRecord(uid, local)
                }
            },
            fail = {
                applyRecord(uid, readRecord(this@TimerManager2.uid))
                Logger.tag("devtester").d("trackRecordStatusResume $it")
            }
        )
    }

    /**
     * Only track_id, uid and tid are passed to sign. On success the record is marked synced and
     * stored under its own uid; failures are ignored.
     */
    private fun uploadRecord(record: TrackTimeRecordDetail) {
        ApiClient.instance.api.saveRecord(
                SignedRequestBody(
                    AppCommonParam("record" to record.toJson())
                        .sign(keys = *arrayOf("track_id", "uid", "tid"))
                )
            ).enqueue(
            success = {
                record.setSynced()
                writeRecord(record, record.uid.orEmpty())
            },
            fail = { }
        )
    }

    private fun applyRecord(current: String, record: TrackTimeRecordDetail? = readRecord(current)) {
        if (record == null) return
        if (record.isCountDown()) {
            // A record without saved info gets fresh info built from its duration, or from 0 if
            // that is missing too.
            val timerInfo = record.timerInfo ?: TimerManager.TimerInfo(record.duration ?: 0L)
            timer.startCountDown(record.duration ?: 0L, timerInfo) {
                val stored = readRecord(current)
                if (stored != null) {
                    uploadTimerInfo(stored, it)
                }
            }
            notifyCallbacks(current, record)
            FocusNotifier.instance.show(
                title = record.title,
                time = record.startTime?.parseDate()?.time
            )
        } else {
            // Skipped while the timer already runs, so a repeated fetch does not restart counting
            // from the stored start.
            if (!timer.isRunning) {
                timer.startCountUp(record.startTimeMillis())
            }
            notifyCallbacks(current, record)
            FocusNotifier.instance.show(
                title = record.title,
                time = record.startTime?.parseDate()?.time
            )
        }
    }

    /**
     * The database write runs on the IO dispatcher, and TimerFinishedEvent is posted only after it
     * returns.
     */
    private fun saveAsync(record: TrackTimeRecordDetail) {
        scope.launch(Dispatchers.IO) {
            database.saveTrackRecordDetail(record, true)
            EventBus.getDefault().post(TimerFinishedEvent())
        }
    }

    private fun uploadTimerInfo(stored: TrackTimeRecordDetail, info: TimerManager.TimerInfo) {
        val trackId = stored.trackId
        // Sets the info on the freshly read copy, which is sent but not written back to
        // preferences.
        stored.timerInfo = info
        ApiClient.instance.api.updateTimer(
                trackId,
                SignedRequestBody(
                    AppCommonParam("record" to stored.toJson())
                        .sign(keys = *arrayOf("track_id", "uid", "tid"))
                )
            ).enqueue(
            success = { }
        )
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the others; work runs on Main unless a
     * launch picks another dispatcher.
     */
    class CoroutineScopeHolder(
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    ) : CoroutineScope

    private fun postTimerStartedEvent() {
        EventBus.getDefault().post(TimerStartedEvent())
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimerManager2() }
        /**
         * Opened when the companion is first initialised, so the application context must already
         * be available.
         */
        private val prefs = AppContext.getApp().getSharedPreferences("track_temp_record_pref", Context.MODE_PRIVATE)
        fun clearPrefs() {
            prefs.edit().clear().apply()
        }

        // The running record is kept per user, keyed by the uid
        fun readRecord(uid: String): TrackTimeRecordDetail? {
            val json = prefs.getString("track_temp_record$uid", "")
            // A missing key yields the empty default and returns null before parsing.
            if (TextUtils.isEmpty(json)) return null
            return Gson().fromJson(json, TrackTimeRecordDetail::class.java)
        }

        fun writeRecord(record: TrackTimeRecordDetail?, uid: String) {
            // Gson writes a null record as the text null, which readRecord parses back to null.
            prefs.edit().putString("track_temp_record$uid", Gson().toJson(record)).apply()
        }
    }
}
