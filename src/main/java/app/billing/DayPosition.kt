/*
 * Classifies a date as past, today or future against the current local date, and gives each value
 * a string key.
 */
package app.billing

import org.threeten.bp.LocalDate

enum class DayPosition (val key: String) {
    PAST ("past"),
    TODAY ("today"),
    FUTURE ("future");

    companion object {
        fun fromDate (date: LocalDate): DayPosition {
            val now = LocalDate.now()
            return when {
                // Equality is checked first, then later dates give FUTURE, so any earlier date
                // falls through to PAST.
                now.isEqual(date) -> TODAY
                now.isBefore(date) -> FUTURE
                else -> PAST
            }
        }
    }
}
