package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * Specialization of [DrawableImage] that starts and stops an [Animatable]
 * when [autoStart] is set.
 */
internal class AnimatedDrawable(
    drawable: Drawable,
    val animatable: Animatable,
    val autoStart: Boolean
) : DrawableImage(drawable) {
    /**
     * When autoStart is false, start and stop do nothing, even if the animation was started
     * elsewhere.
     */
    override fun start() {
        if (autoStart) animatable.start()
    }

    override fun stop() {
        if (autoStart) animatable.stop()
    }
}
