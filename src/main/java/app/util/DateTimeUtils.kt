package app.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object DateTimeUtils {

    /**
     * The local date-time is read in the device's zone and written as a UTC instant, e.g.
     * 2024-03-01T12:00 in UTC+3 gives 2024-03-01T09:00:00Z.
     */
    fun toIsoInstantString(value: LocalDateTime): String =
        DateTimeFormatter.ISO_INSTANT.format(value.atZone(ZoneId.systemDefault()))

    /**
     * The reverse of toIsoInstantString: the UTC instant is read back in the device's zone.
     */
    fun fromIsoInstantString(value: String): LocalDateTime =
        LocalDateTime.ofInstant(Instant.parse(value), ZoneId.systemDefault())
}
