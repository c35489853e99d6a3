/*
 * Converts between epoch milliseconds and LocalDateTime in the default time zone, truncating to
 * whole seconds both ways.
 */
package app.util.time

import java.util.Calendar
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

object DateTimeUtils {

    /**
     * Drops the nanos, so 1_234 ms lands on second 1.
     */
    fun fromEpochMillis(timeInMillis: Long): LocalDateTime {
        return LocalDateTime
            .ofInstant(
                Instant.ofEpochMilli(timeInMillis),
                ZoneId.systemDefault()
            )
            .withNano(0)
    }

    fun toEpochMillis(localDateTime: LocalDateTime) = localDateTime.let {
        // Calendar months are zero-based, so one is subtracted. Milliseconds are reset because
        // getInstance starts from the current time.
        Calendar.getInstance().apply {
            set(
            localDateTime.year,
            localDateTime.monthValue.minus(1),
            localDateTime.dayOfMonth,
            localDateTime.hour,
            localDateTime.minute,
            localDateTime.second
            )
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
