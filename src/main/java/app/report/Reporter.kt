/*
 * Forwards reporting calls to one pluggable Backend installed through setBackend. While no backend
 * is set, or when a required argument is null, each call falls back to a default: wrapRunnable
 * returns its input unchanged, isEnabled returns false, the getters return null and the setters do
 * nothing. @JvmStatic exposes every method as a static call for Java callers.
 */
package app.report

/**
 * ----------------------------------------
 * 上 报 开 关
 * ----------------------------------------
 */

object Reporter {

    interface Backend {
        fun wrapRunnable(runnable: Runnable, tag: String): Runnable?
        fun isEnabled(): Boolean
        fun reportError(tag: Any, error: Throwable)
        fun setTag(extraTag: Any)
        fun getExtra(tag: Any, key: String?): Any?
        fun getConfig(key: String): Any?
    }

    /**
     * Volatile so a backend set on one thread is visible to calls made on others.
     */
    @Volatile
    private var delegate: Backend? = null

    @JvmStatic
    fun wrapRunnable(runnable: Runnable?, tag: String?): Runnable? {
        // Reading the field once into a local keeps a concurrent setBackend(null) from clearing it
        // between the null check and the call.
        val backend = delegate
        if (backend != null && runnable != null) {
            // A null tag is passed on as an empty string rather than skipping the wrap.
            return backend.wrapRunnable(runnable, tag ?: "")
        }
        return runnable
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val backend = delegate ?: return false
        return backend.isEnabled()
    }

    @JvmStatic
    fun reportError(tag: Any?, th: Throwable) {
        val backend = delegate
        if (backend != null && tag != null) {
            backend.reportError(tag, th)
        }
    }

    @JvmStatic
    fun getExtra(tag: Any?, key: String?): Any? {
        val backend = delegate
        if (backend != null && tag != null) {
            return backend.getExtra(tag, key)
        }
        return null
    }

    @JvmStatic
    fun setTag(extraTag: Any?) {
        val backend = delegate
        if (backend != null && extraTag != null) {
            backend.setTag(extraTag)
        }
    }

    @JvmStatic
    fun getConfig(key: String?): Any? {
        val backend = delegate
        if (backend != null && key != null) {
            return backend.getConfig(key)
        }
        return null
    }

    /**
     * Passing null switches every method back to its default.
     */
    @JvmStatic
    fun setBackend(backend: Backend?) {
        this.delegate = backend
    }
}
