/*
 * Holds the streak count and week start day, defaulting to one and Monday.
 */
package app.milestone3

import org.threeten.bp.DayOfWeek

data class MilestoneStreakState(
    val count: Int = 1,
    val startDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
)
