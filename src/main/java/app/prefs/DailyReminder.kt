/*
 * Stores a daily reminder time as separate hour and minute values, read with fallbacks of 8 and 0,
 * and marks itself active on construction.
 */
package app.prefs

import app.meta.SettingsBase
import org.threeten.bp.LocalTime

class DailyReminder : SettingsBase() {

    override fun getVersion() = 28

    fun getHour(): Int = getInteger("param_hour", 8)
    fun getMinute(): Int = getInteger("param_minute", 0)

    fun setHour(value: Int) = putValue("param_hour", value)
    fun setMinute(value: Int) = putValue("param_minute", value)

    /**
     * LocalTime.of throws if a stored hour is outside 0–23 or a minute is outside 0–59.
     */
    fun getTime(): LocalTime = LocalTime.of(getHour(), getMinute())

    init {
        setActive(true)
    }

    companion object
}
