package util

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * ISO formats, the same ones TypeConverters uses for stored dates. Parsing throws on a malformed
 * string.
 */
object DateTimeUtils {
    private val DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE
    private val DATE_TIME_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /**
     * A date without a time, read as the start of that day.
     */
    fun parseDate(value: String): LocalDateTime =
        LocalDate.parse(value, DATE_FORMAT).atStartOfDay()

    fun parseDateTime(value: String): LocalDateTime =
        LocalDateTime.parse(value, DATE_TIME_FORMAT)

    fun formatDateTime(dateTime: LocalDateTime): String =
        dateTime.format(DATE_TIME_FORMAT)
}
