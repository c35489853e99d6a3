/*
 * Reminder version 10: Monday, Wednesday and Friday, at the inherited 10:00 default.
 */
package app.reminder

import app.meta.WeekDay as DayOfWeek

class MultiTimeReminder10 : MultiTimeReminder() {

    override fun getVersion(): Int = 10

    override val allowedDays: List<DayOfWeek>
        get() = listOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY)
}
