/*
 * Picks when the next sale reminder fires: the first reminder date, at the given time of day, that
 * lies strictly after now.
 */
package app.meta

import app.sale.ReminderProvider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

object NextSaleDateCalculator {

    fun calculate(
        defaultTime: LocalTime,
        now: LocalDateTime,
        sale: ReminderProvider,
    ): LocalDateTime {
        for (saleDate in sale.reminderDates) {
            val targetDateTime = saleDate.atTime(defaultTime)
            if (now.isBefore(targetDateTime)) {
                return saleDate.atTime(defaultTime)
            }
        }
        // When every date has passed, the last one is reused; an empty reminderDates makes last()
        // throw.
        return sale.reminderDates.last().atTime(defaultTime)
    }
}
