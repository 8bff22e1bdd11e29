/*
 * Supplies the fixed minute choices and converts between minute strings, milliseconds and clock
 * text.
 */
package timer

object DurationFormat {
    private val DURATION_OPTIONS = arrayOf("1", "2", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60", "70", "120", "150", "180")

    fun getDurationOptions(): Array<String> {
        return DURATION_OPTIONS
    }

    /**
     * Example: 125000 ms is 125 s, which prints as "02:05". Minutes are not capped, so 3700000 ms
     * prints as "61:40".
     */
    fun formatClock(millis: Long): String {
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "${String.format("%02d", minutes)}:${String.format("%02d", seconds)}"
    }

    /**
     * "25" gives 1500000; non-numeric text makes toLong throw.
     */
    fun parseMinutesToMillis(value: String): Long {
        return value.toLong() * 60_000L
    }

    fun formatMinutes(millis: Long): String {
        return (millis / 60000).toString()
    }
}
