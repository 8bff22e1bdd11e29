package app.util

import java.text.NumberFormat

object NumberFormatter {
    /**
     * Groups the digits the way the default locale does, e.g. 12345 gives "12,345".
     */
    fun formatNumber(value: Long): String = NumberFormat.getIntegerInstance().format(value)
}
