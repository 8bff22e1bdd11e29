package focus

import app.settings.AppSettings
import com.valdavo.timelist.utilities.AppContext
import timer.DurationFormat
import timer.TimerCallback

/**
 * The ongoing notification of a running focus or track timer, shown when the user turned it on
 * (AppSettings.isShowFocusNotification); FocusCallback keeps its time current.
 */
class FocusNotifier private constructor() {
    private var title: String? = null
    private var startTime: Long? = null

    fun show(title: String?, time: Long?) {
        this.title = title
        this.startTime = time
        notify(null)
    }

    fun updateTitle(title: String?) {
        this.title = title
        notify(null)
    }

    fun clear() {
        title = null
        startTime = null
        NotificationHelper(AppContext.getApp(), null, null).cancel()
    }

    private fun notify(millis: Long?) {
        if (!AppSettings.instance.isShowFocusNotification || startTime == null) return
        val helper = NotificationHelper(AppContext.getApp(), title ?: "专注中", millis?.let { DurationFormat.formatClock(it) })
        helper.show(helper.build()?.setOngoing(true)?.setOnlyAlertOnce(true))
    }

    /** Updates the notification's time on each tick and removes it when the timer ends. */
    class FocusCallback : TimerCallback {
        override fun onTick(millisToGo: Long) = instance.notify(millisToGo)

        override fun onFinish() = instance.clear()
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FocusNotifier() }
    }
}
