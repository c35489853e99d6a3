package weekday

import reminder.model.DayOfWeek2

/**
 * Builds the days a week row shows: each day once, in week order from Monday.
 */
object DayOfWeekSet {
    fun create(days: MutableList<DayOfWeek2>): List<DayOfWeek2> = days.distinct().sorted()
}
