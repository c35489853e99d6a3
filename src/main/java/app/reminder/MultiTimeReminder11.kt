/*
 * Reminder version 11: limited to Monday and Thursday, defaulting to 10:00.
 */
package app.reminder

import app.meta.WeekDay as DayOfWeek

class MultiTimeReminder11 : MultiTimeReminder() {

    override fun getVersion(): Int = 11

    override val allowedDays: List<DayOfWeek>
        get() = listOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY)
}
