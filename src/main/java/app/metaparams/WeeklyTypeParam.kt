/*
 * Persists a ReminderType under one key by its enum name and turns the stored name back into a
 * constant when read.
 */
package app.metaparams

import app.meta.ReminderType
import app.meta.SettingsBase

class WeeklyTypeParam : SettingsBase() {
    override fun getVersion(): Int {
        return 8
    }

    var weeklyType: ReminderType?
        get() {
            // A null from getString becomes OVULATION, so a missing entry reads as that type.
            val weeklyTypeName = this.getString(
                "param_weekly_type",
                null
            ) ?: ReminderType.OVULATION.name
            // valueOf throws when no constant has this name, and the catch turns that into a null
            // result.
            return try {
                ReminderType.valueOf(weeklyTypeName)
            } catch (e: Exception) {
                null
            }
        }
        set(weeklyType) {
            this.putValue("param_weekly_type", weeklyType?.name)
        }

    companion object
}
