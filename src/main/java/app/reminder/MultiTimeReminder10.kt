package app.reminder

import meta.DayOfWeek

class MultiTimeReminder10 : MultiTimeReminder() {

    override val version: Int get() = 10

    /**
     * With no stored days these are used; default time stays 10:00.
     */
    override val allowedDays: List<DayOfWeek>
        get() = listOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY)
}
