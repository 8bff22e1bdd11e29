/*
 * Unit-conversion constants used by the date helpers. All millisecond values are Long except
 * MILLIS_PER_SECOND, which is an Int. Arithmetic that mixes it with a Long still produces a Long.
 */
package app.util

object TimeConstants {
    const val ONE = 1

    const val MILLIS_PER_SECOND = 1000
    const val MILLIS_PER_MINUTE = 60000L
    const val MILLIS_PER_HOUR = 3600000L
    const val MILLIS_PER_DAY = 86400000L

    const val SECOND = 1L
    const val SECONDS_PER_MINUTE = 60L
    const val SECONDS_PER_HOUR = 3600L
    const val SECONDS_PER_DAY = 86400L

    @Retention(AnnotationRetention.SOURCE)
    annotation class TimeUnit2
}
