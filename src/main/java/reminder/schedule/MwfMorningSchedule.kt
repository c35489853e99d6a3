/*
 * Reminder type 16; default days are Monday, Wednesday and Friday, and the default time is 09:00
 * instead of the shared 10:00.
 */
package reminder.schedule

import org.threeten.bp.LocalTime
import reminder.model.DayOfWeek2

class MwfMorningSchedule : MultiTimeReminder() {
    override fun getVersion(): Int = 16

    override val daysOfWeek: List<DayOfWeek2>
        get() = listOf(DayOfWeek2.MONDAY, DayOfWeek2.WEDNESDAY, DayOfWeek2.FRIDAY)

    override val defaultTime: LocalTime
        get() = LocalTime.of(9, 0,0,0)
}
