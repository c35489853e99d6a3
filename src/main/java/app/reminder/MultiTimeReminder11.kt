package app.reminder

import meta.DayOfWeek

class MultiTimeReminder11 : MultiTimeReminder() {

    override val version: Int get() = 11

    /**
     * With no stored days, Monday and Thursday are used; default time stays 10:00.
     */
    override val allowedDays: List<DayOfWeek>
        get() = listOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY)
}
