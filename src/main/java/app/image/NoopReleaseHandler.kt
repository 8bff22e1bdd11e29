package app.image

import com.facebook.common.references.SharedReference

/**
 * Noop handler does not release resources on invocation.
 *
 */
class NoopReleaseHandler : ReleaseHandler {
    /**
     * Returning false lets callers skip release entirely; listeners are ignored and never
     * notified.
     */
    override fun isReleaseRequired(): Boolean {
        return false
    }

    override fun onRelease(reference: SharedReference<Any>, throwable: Throwable?) = Unit

    override fun setListener(listener: ReleaseHandler.ReleaseListener?) = Unit
}
