/*
 * Reminder type 10; default days are Monday, Wednesday and Friday at 10:00.
 */
package reminder.schedule

import reminder.model.DayOfWeek2

class MwfDefaultSchedule : MultiTimeReminder() {
    override fun getVersion(): Int = 10

    override val daysOfWeek: List<DayOfWeek2>
        get() = listOf(DayOfWeek2.MONDAY, DayOfWeek2.WEDNESDAY, DayOfWeek2.FRIDAY)
}
