/*
 * Reminder version 16: the same Monday, Wednesday and Friday as version 10, but with a 09:00
 * default time.
 */
package app.reminder

import app.meta.WeekDay as DayOfWeek
import org.threeten.bp.LocalTime

class MultiTimeReminder16 : MultiTimeReminder() {

    override fun getVersion(): Int = 16
    override val defaultTime: LocalTime get() = LocalTime.of(9, 0, 0, 0)

    override val allowedDays: List<DayOfWeek>
        get() = listOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY)
}
