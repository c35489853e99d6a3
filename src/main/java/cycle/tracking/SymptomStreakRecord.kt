/*
 * Symptom streak state: a count, an optional last date, the starting weekday, and the earned flag
 * with an optional date.
 */
package cycle.tracking

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

data class SymptomStreakRecord(
    val count: Int,
    val lastDate: LocalDate?,
    val startDayOfWeek: DayOfWeek,
    val earned: Boolean,
    val earnedDate: LocalDate?,
)
