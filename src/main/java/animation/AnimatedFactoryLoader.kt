/*
 * Builds the animated-image factory by looking up a nine-argument constructor through reflection,
 * invoking it, and caching the result in this object's fields. A failed attempt leaves the cache
 * empty and returns null, so the next call tries again with its own arguments.
 */
package animation

import bitmap.PlatformBitmapFactory
import util2.CacheKey
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import executor.ExecutorSupplier
import java.util.concurrent.ExecutorService

/**
 * Loads the Fresco animation library using reflection.
 *
 * @see AnimatedFactoryProvider
 *
 */
object AnimatedFactoryLoader {
    private var animatedFactory: AnimatedFactoryProvider? = null
    /**
     * Set only after a non-null factory was built. Once true, later calls skip construction and
     * return the cached instance, ignoring whatever arguments they pass.
     */
    private var loaded: Boolean = false

    @JvmStatic
    fun createFactory(
        bitmapFactory: PlatformBitmapFactory?,
        executorSupplier: ExecutorSupplier?,
        backingCache: com.facebook.imagepipeline.cache.g_2<CacheKey, com.facebook.imagepipeline.image.e_2>?,
        animatedCache: com.facebook.imagepipeline.cache.a_2,
        downscaleFrames: Boolean,
        balancedStrategy: Boolean,
        frameLimit: Int,
        bufferLength: Int,
        executorService: ExecutorService?
    ): AnimatedFactoryProvider? {
        if (!loaded) {
            try {
                val klass = AnimatedFactoryV2Impl::class.java
                // getConstructor matches public constructors by their exact parameter types in
                // this order, with the two Booleans and two Ints given as primitive classes. A
                // mismatch throws NoSuchMethodException, which the catch below absorbs.
                val constructor = klass.getConstructor(
                    PlatformBitmapFactory::class.java,
                    ExecutorSupplier::class.java,
                    com.facebook.imagepipeline.cache.g_2::class.java,
                    com.facebook.imagepipeline.cache.a_2::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    com.facebook.common.executors.g_2::class.java
                )
                // Arguments go in positionally, in the same order as the type list. An exception
                // from the constructor or from the cast also lands in the catch, so the field is
                // never assigned.
                animatedFactory = constructor.newInstance(
                    bitmapFactory,
                    executorSupplier,
                    backingCache,
                    animatedCache,
                    downscaleFrames,
                    balancedStrategy,
                    frameLimit,
                    bufferLength,
                    executorService
                ) as AnimatedFactoryProvider
            } catch (e: Throwable) {
                // animation module unavailable; the factory stays unset
            }
            if (animatedFactory != null) {
                loaded = true
            }
        }
        return animatedFactory
    }
}
