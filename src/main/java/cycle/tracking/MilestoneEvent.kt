/*
 * A milestone event is either an achievement of some type or a streak day with a count and
 * starting weekday.
 */
package cycle.tracking

import org.threeten.bp.DayOfWeek

sealed class MilestoneEvent {
    data class Achievement(val type: AchievementType) : MilestoneEvent()
    data class StreakDay(val count: Int, val startDayOfWeek: DayOfWeek) : MilestoneEvent()
}
