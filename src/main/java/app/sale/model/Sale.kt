/*
 * Models a sale's start and end times; the sealed hierarchy has one subtype, Personal, which adds
 * dates to highlight.
 */
package app.sale.model

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * A sale window; both ends are inclusive.
 */
sealed class Sale {
    abstract val startDate: LocalDateTime
    abstract val endDate: LocalDateTime

    data class Personal(
        override val startDate: LocalDateTime,
        override val endDate: LocalDateTime,
        val highlightedDates: List<LocalDate>,
    ) : Sale()
}
