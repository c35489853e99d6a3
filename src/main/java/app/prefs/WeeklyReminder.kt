/*
 * Settings group at version 8 that stores a weekly ReminderType by its enum name.
 */
package app.prefs

import app.meta.SettingsBase
import app.meta.ReminderType

class WeeklyReminder : SettingsBase() {

    override fun getVersion() = 8

    /**
     * A missing value reads as OVULATION; a stored name that matches no constant makes valueOf
     * throw, and the catch turns that into null.
     */
    fun getWeeklyType(): ReminderType? {
        val raw = getString("param_weekly_type", null) ?: "OVULATION"
        return try {
            ReminderType.valueOf(raw)
        } catch (_: Exception) {
            null
        }
    }

    fun setWeeklyType(value: ReminderType?) =
        putValue("param_weekly_type", value?.name)

    companion object
}
