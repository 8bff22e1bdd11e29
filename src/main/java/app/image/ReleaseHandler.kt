package app.image

import com.facebook.common.references.SharedReference

/**
 * Interface for handlers receiving resource release event.
 *
 */
interface ReleaseHandler {

    /**
     * Listener interface for release events.
     */
    interface ReleaseListener {
        /**
         * Notifies listener in case resource was released.
         *
         * @param reference reference that was released
         * @param throwable Optional argument holding the possible Throwable on release.
         */
        fun onReleased(reference: SharedReference<Any>, throwable: Throwable?)
    }

    /**
     * @return whether current handler requires release.
     */
    fun isReleaseRequired(): Boolean

    /**
     * Releases a shared reference.
     *
     * @param reference reference that is no longer in use
     * @param throwable Optional argument holding the possible Throwable on release.
     */
    fun onRelease(reference: SharedReference<Any>, throwable: Throwable?)

    /**
     * Allows subscription to release notification events.
     *
     * @param listener Listener for release events.
     */
    fun setListener(listener: ReleaseListener?)
}
