/*
 * Reminder type 11; default days are Monday and Thursday at the shared 10:00 time.
 */
package reminder.schedule

import reminder.model.DayOfWeek2

class TwiceWeeklySchedule : MultiTimeReminder() {
    override fun getVersion(): Int = 11

    override val daysOfWeek: List<DayOfWeek2>
        get() = listOf(DayOfWeek2.MONDAY, DayOfWeek2.THURSDAY)
}
