/*
 * Holds an anniversary sale's start and end times and its term.
 */
package app.sale

import app.period.Period
import org.threeten.bp.LocalDateTime

data class AnniversarySale(val startDate: LocalDateTime,
                           val endDate: LocalDateTime,
                           val anniversaryTerm: Period)
