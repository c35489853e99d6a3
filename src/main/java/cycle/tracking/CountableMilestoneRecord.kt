/*
 * Holds a countable milestone's items, its earned flag and its optional earned date.
 */
package cycle.tracking

import org.threeten.bp.LocalDate

data class CountableMilestoneRecord(
    val items: List<String>,
    val earned: Boolean,
    val earnedDate: LocalDate?,
)
