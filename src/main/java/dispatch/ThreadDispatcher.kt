package dispatch

import java.util.concurrent.Executors

/**
 * Runs network callbacks one after another on a shared background thread, off the network
 * threads and off the main thread (the callbacks write the database).
 */
class ThreadDispatcher {

    fun post(block: () -> Unit) {
        executor.execute(block)
    }

    fun dispatch(block: () -> Unit) = post(block)

    companion object {
        private val executor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "tl-dispatch").apply { isDaemon = true }
        }
    }
}
