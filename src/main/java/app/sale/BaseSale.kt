/*
 * Models sales with a time window, offer names and reminder dates, where each subtype fixes its
 * own offers.
 */
package app.sale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

sealed class BaseSale(open val startDate: LocalDateTime, open val endDate: LocalDateTime, open val offers: List<String>) : ReminderProvider {
    /**
     * Always offers one fixed entry, so callers pass only the window and reminder dates.
     */
    data class SecondOvulation(override val startDate: LocalDateTime,
                               override val endDate: LocalDateTime,
                               override val reminderDates: List<LocalDate>)
        : BaseSale(startDate, endDate, listOf("Girl Second Ovulation Discount"))
}
