package app.prefs

import app.reminder.Reminder
import app.reminder.WeeklyType

class WeeklyReminder : Reminder() {

    override fun getId() = 8

    fun getWeeklyType(): WeeklyType? {
        // A missing value reads as OVULATION. A stored name that matches no constant yields null
        // instead of throwing.
        val raw = getMetaString("param_weekly_type", null) ?: "OVULATION"
        return try {
            WeeklyType.valueOf(raw)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Stores the enum name, so renaming a constant breaks reading older values.
     */
    fun setWeeklyType(value: WeeklyType?) =
        setMeta("param_weekly_type", value?.name)

    companion object
}
