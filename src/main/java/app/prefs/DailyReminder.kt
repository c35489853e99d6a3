package app.prefs

import app.reminder.Reminder
import org.threeten.bp.LocalTime

class DailyReminder : Reminder() {

    /**
     * Id 28, distinct from every other reminder id in this package.
     */
    override fun getId() = 28

    fun getHour(): Int = getMeta("param_hour", 8)
    fun getMinute(): Int = getMeta("param_minute", 0)

    fun setHour(value: Int) = setMeta("param_hour", value)
    fun setMinute(value: Int) = setMeta("param_minute", value)

    /**
     * Defaults to 08:00. LocalTime.of throws if the stored hour or minute is out of range.
     */
    fun getTime(): LocalTime = LocalTime.of(getHour(), getMinute())

    /**
     * Starts enabled on every construction.
     */
    init {
        setEnabled(true)
    }

    companion object
}
