/*
 * format gives the same text as formatDuration.
 */
package utils

/** Timer texts: milliseconds as HH:mm:ss. */
object TimeFormatUtils {
    fun formatDuration(millis: Long): String {
        // Negative input counts as zero and part seconds are dropped, so 3,725,999 ms gives
        // "01:02:05".
        val seconds = millis.coerceAtLeast(0) / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    fun format(millis: Long): String = formatDuration(millis)
}
