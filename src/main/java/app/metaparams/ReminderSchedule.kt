/*
 * Keeps the period reminder's settings as named parameters in SettingsBase, read back with
 * defaults of 10:00, two days before and no custom text when a key has not been set.
 */
package app.metaparams

import app.meta.SettingsBase

/**
 * The period reminder (type 0): the time of day it fires and how many days before the period
 * start.
 */
class ReminderSchedule : SettingsBase() {

    override fun getVersion(): Int {
        return 0
    }

    var hour: Int
        get() = this.getInteger("param_hour", 10).toInt()
        set(value) {
            this.putValue("param_hour", value)
        }

    var minute: Int
        get() = this.getInteger("param_minute", 0).toInt()
        set(value) {
            this.putValue("param_minute", value)
        }

    var daysBefore: Int
        get() = this.getInteger("param_days_before", 2).toInt()
        set(value) {
            this.putValue("param_days_before", value)
        }

    var text: String?
        get() = this.getString("param_text", null)
        set(value) {
            this.putValue("param_text", value)
        }

    /**
     * Stores the hour first, then the minute, each through its own putValue.
     */
    fun setTime(hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
    }
}
