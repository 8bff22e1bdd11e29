package anr

import android.app.Application
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

/**
 * Watches the main thread: a daemon thread posts a tick to the main looper and logs when the tick
 * has not run within [TIMEOUT_MS].
 */
object AnrManager {
    private const val TIMEOUT_MS = 5000L

    @Volatile
    private var watchdog: Thread? = null

    fun init(app: Application) {
        if (watchdog != null) return
        val handler = Handler(Looper.getMainLooper())
        watchdog = Thread({
            while (true) {
                val ticked = AtomicBoolean(false)
                handler.post { ticked.set(true) }
                try {
                    Thread.sleep(TIMEOUT_MS)
                } catch (e: InterruptedException) {
                    return@Thread
                }
                if (!ticked.get()) Logger.tag("anr").info("main thread blocked for over %d ms in %s", TIMEOUT_MS, app.packageName)
            }
        }, "anr-watchdog").apply {
            isDaemon = true
            start()
        }
    }
}
