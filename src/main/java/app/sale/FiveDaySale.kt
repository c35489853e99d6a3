/*
 * Models a five-day sale window whose subtypes also carry reminder dates.
 */
package app.sale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

sealed class FiveDaySale(open val startDate: LocalDateTime, open val endDate: LocalDateTime) : ReminderProvider {
    /**
     * Unlike the BaseSale subtypes, this sale carries no offer list.
     */
    data class FirstFiveDays(override val startDate: LocalDateTime,
                             override val endDate: LocalDateTime,
                             override val reminderDates: List<LocalDate>)
        : FiveDaySale(startDate, endDate)
}
