/*
 * Keeps a reminder's times, weekdays and text in SettingsBase storage as string lists under fixed
 * keys, and parses them again on every property read instead of caching them. The mutators below
 * copy the current list, edit and sort the copy, then write the whole list back. Empty storage
 * reads back as defaults. Subclasses supply a version and their allowed days, and may override the
 * default time.
 */
package app.reminder

import app.meta.WeekDay as DayOfWeek
import app.meta.SettingsBase
import app.meta.sortDays
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

abstract class MultiTimeReminder : SettingsBase() {

    // Falls back to the default time when no time is stored
    val times: MutableList<LocalTime>
        get() {
            val list = getStringList("param_time_list", ArrayList())
                .map { parseTime(it) }
                .toMutableList()
            return if (list.isEmpty()) mutableListOf(defaultTime) else list
        }

    open val defaultTime: LocalTime get() = Companion.defaultTime
    abstract val allowedDays: List<DayOfWeek>

    // Falls back to the allowed days when no day is stored
    val daysOfWeek: MutableList<DayOfWeek>
        get() {
            val list = getStringList("param_days_of_week", ArrayList())
                .map { DayOfWeek.valueOf(it) }
                .toMutableList()
            return if (list.isEmpty()) buildDaysOfWeek() else list
        }
    val text get() = getString("param_text", defaultText)

    init {
        daysOfWeek.sortDays()
        times.sort()
    }

    fun setTimes(value: List<LocalTime>) {
        putValue("param_time_list", value.map { formatTime(it) })
    }

    /**
     * Any string that cannot be parsed becomes the current time instead of throwing, so one bad
     * entry does not break the whole list.
     */
    private fun parseTime(value: String): LocalTime = try {
        DateTimeFormatter.ISO_LOCAL_TIME.parse(value, LocalTime.FROM)
    }
    catch (pe: Exception) { LocalTime.now() }

    private fun formatTime(value: LocalTime): String = value.format(DateTimeFormatter.ISO_LOCAL_TIME)

    /**
     * Keeps WeekDay declaration order, so allowedDays given out of order still come back ordered.
     */
    private fun buildDaysOfWeek(): MutableList<DayOfWeek> = DayOfWeek.entries.filter { allowedDays.contains(it) }.toMutableList()

    fun toggleDay(dayOfWeek: DayOfWeek) {
        // Refuses to deselect the only remaining day, so toggling never empties the selection.
        if (daysOfWeek.size == 1 && daysOfWeek.contains(dayOfWeek)) return

        val days = ArrayList<DayOfWeek>().apply { addAll(daysOfWeek) }
        if (daysOfWeek.contains(dayOfWeek)) {
            days.remove(dayOfWeek)
        } else {
            days.add(dayOfWeek)
        }
        days.sortDays()
        setDaysOfWeek(days)
    }

    fun replaceTimeAt(time: LocalTime, currentTimeIndex: Int) {
        val times = ArrayList<LocalTime>().apply { addAll(this@MultiTimeReminder.times) }
        // The lookup runs before the edit. For example, with [08:00, 10:00], replacing index 1
        // with 08:00 gives [08:00, 08:00], and then index 0 is removed, leaving [08:00].
        val oldIndex = this@MultiTimeReminder.times.indexOf(time)
        times.removeAt(currentTimeIndex)
        times.add(currentTimeIndex, time)
        // Drop the earlier entry of the same time so it is not listed twice
        if (oldIndex >= 0 && oldIndex != currentTimeIndex) times.removeAt(oldIndex)
        times.sort()
        setTimes(times)
    }

    fun addTime(time: LocalTime) {
        val times = ArrayList<LocalTime>().apply { addAll(this@MultiTimeReminder.times) }
        times.add(time)
        times.sort()
        setTimes(times)
    }

    fun removeTime(time: LocalTime) {
        val times = ArrayList<LocalTime>().apply { addAll(this@MultiTimeReminder.times) }
        // Drops only the first equal entry. Removing the last time stores an empty list, which
        // reads back as the default time.
        times.remove(time)
        times.sort()
        setTimes(times)
    }

    fun setDaysOfWeek(value: List<DayOfWeek>) {
        putValue("param_days_of_week", value.map { it.name })
    }

    fun setText(value: String?) {
        putValue("param_text", value)
    }

    companion object {
        val defaultTime: LocalTime = LocalTime.of(10, 0, 0, 0)
        private val defaultText: String? = null
    }
}
