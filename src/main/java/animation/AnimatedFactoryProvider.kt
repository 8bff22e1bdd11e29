package animation

import android.content.Context
import animated.DrawableFactory
import decoder.ImageDecoder
import javax.annotation.concurrent.NotThreadSafe

/**
 * Supplies the drawable factory and the decoders for animated images.
 *
 * @see AnimatedFactoryLoader
 *
 */
@NotThreadSafe
interface AnimatedFactoryProvider {
    /**
     * context may be null, and the result is null when no factory is available.
     */
    fun getAnimatedDrawableFactory(context: Context?): DrawableFactory?

    val animatedImageFactory: ImageDecoder?

    val decoder: ImageDecoder?
}
