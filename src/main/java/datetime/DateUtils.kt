package datetime

import app.util.ISO_8601_PATTERN
import app.util.formatIso8601
import app.util.formatMonthDayCn
import app.util.parseDate
import java.util.Date

/** Date texts of the track dialog: record times in ISO 8601, the picked day as the picker shows it. */
object DateUtils {
    fun formatDate(date: Date): String = date.formatIso8601()

    fun formatDatePicker(date: Date): String = date.formatMonthDayCn()

    fun parseDate(text: String, pattern: String = ISO_8601_PATTERN): Date? = text.parseDate(pattern)
}
