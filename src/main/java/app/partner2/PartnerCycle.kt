/*
 * Holds one cycle's start date along with its cycle length and period length as integers.
 */
package app.partner2

import org.threeten.bp.LocalDate

data class PartnerCycle(
    val startDate: LocalDate,
    val cycleLength: Int,
    val periodLength: Int,
)
