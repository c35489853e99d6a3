/*
 * Shifts a given date forward one year or back six months.
 */
package dailytasks.model

import org.threeten.bp.LocalDate

/** Pure shortcut-date math. */
object DateShifter {
    fun yearAfter(today: LocalDate): LocalDate = today.plusYears(1)
    /**
     * Aug 31 gives the last day of February, since the day clamps to the month's end.
     */
    fun sixMonthsBefore(today: LocalDate): LocalDate = today.minusMonths(6)
}
