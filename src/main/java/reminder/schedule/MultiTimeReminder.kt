/*
 * Stores a reminder's times, weekdays and text as strings in SettingsBase. Subclasses supply the
 * default days and may override the default time. Each read parses storage again, turning day enum
 * names and ISO local-time strings back into values, and falls back to defaults when a list is
 * empty. The toggle, add, remove and replace methods read the current list, change a copy, sort it
 * and write it back. The init block re-sorts stored lists that are out of order.
 */
package reminder.schedule

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import app.meta.SettingsBase
import reminder.model.DayOfWeek2
import reminder.model.sortDaysOfWeek

abstract class MultiTimeReminder : SettingsBase() {

    /**
     * The non-empty checks keep defaults out of storage, and a write happens only when sorting
     * changes the order.
     */
    init {
        if (getStringList(KEY_DAYS_OF_WEEK, arrayListOf()).isNotEmpty()) {
            val storedDays = savedDaysOfWeek
            val sortedDays = storedDays.toMutableList().apply { sortDaysOfWeek() }
            if (sortedDays != storedDays) setDaysOfWeek(sortedDays)
        }
        if (getStringList(KEY_TIMES, arrayListOf()).isNotEmpty()) {
            val storedTimes = times
            val sortedTimes = storedTimes.sorted()
            if (sortedTimes != storedTimes) setTimes(sortedTimes)
        }
    }

    abstract val daysOfWeek: List<DayOfWeek2>

    open val defaultTime: LocalTime
        get() = sharedDefaultTime

    val savedDaysOfWeek: MutableList<DayOfWeek2>
        get() {
            val daysOfWeek =
                getStringList(KEY_DAYS_OF_WEEK, arrayListOf())
                    .map { DayOfWeek2.valueOf(it) }
                    .toMutableList()
            // An empty stored list falls back to the subclass's daysOfWeek, ordered as
            // DayOfWeek2.entries declares them; an unknown stored name makes valueOf throw.
            return if (daysOfWeek.isEmpty()) defaultDaysOfWeek() else daysOfWeek
        }

    val times: MutableList<LocalTime>
        get() {
            val times =
                getStringList(KEY_TIMES, arrayListOf())
                    .map { parseTime(it) }
                    .toMutableList()

            // An empty stored list reads as one default time, for example [09:00] for
            // MwfMorningSchedule.
            return times.ifEmpty { mutableListOf(defaultTime) }
        }

    val text: String?
        get() = getString(KEY_TEXT, defaultText)

    private fun parseTime(text: String): LocalTime =
        try {
            DateTimeFormatter.ISO_LOCAL_TIME.parse(text, LocalTime.FROM)
        } catch (e: Exception) {
            // An unparseable entry reads as the current time instead of throwing, so its value can
            // change from one read to the next.
            LocalTime.now()
        }

    private fun formatTime(time: LocalTime): String {
        return time.format(DateTimeFormatter.ISO_LOCAL_TIME)
    }

    private fun defaultDaysOfWeek(): MutableList<DayOfWeek2> =
        DayOfWeek2.entries.filter { daysOfWeek.contains(it) }.toMutableList()

    fun setTimes(value: List<LocalTime>) {
        val times = value.map { formatTime(it) }
        putValue(KEY_TIMES, times)
    }

    fun toggleDayOfWeek(dayOfWeek: DayOfWeek2) {
        //check is only one day is selected, skip operation
        if (savedDaysOfWeek.size == 1) {
            if (savedDaysOfWeek.contains(dayOfWeek)) {
                return
            }
        }
        val daysOfWeek = ArrayList(savedDaysOfWeek)
        if (savedDaysOfWeek.contains(dayOfWeek)) {
            daysOfWeek.remove(dayOfWeek)
        } else {
            daysOfWeek.add(dayOfWeek)
        }
        daysOfWeek.sortDaysOfWeek()
        setDaysOfWeek(daysOfWeek)
    }

    fun replaceTimeAt(time: LocalTime, currentTimeIndex: Int) {
        val list = times.toMutableList()
        val index = list.indexOf(time)
        list.removeAt(currentTimeIndex)
        list.add(currentTimeIndex, time)
        // This drops an earlier copy of the same time. For example, with [08:00, 12:00, 18:00],
        // replaceTimeAt(18:00, 0) gives [18:00, 12:00, 18:00], then removes index 2 and sorts to
        // [12:00, 18:00].
        if (index >= 0 && index != currentTimeIndex) {
            list.removeAt(index)
        }
        list.sort()
        setTimes(list)
    }

    fun addTime(time: LocalTime) {
        val list = times.toMutableList()
        list.add(time)
        list.sort()
        setTimes(list)
    }

    fun removeTime(time: LocalTime) {
        val list = times.toMutableList()
        // Only the first match is removed; if the list becomes empty, later reads return the
        // default time.
        list.remove(time)
        list.sort()
        setTimes(list)
    }

    fun setDaysOfWeek(value: List<DayOfWeek2>) {
        // Days are stored in the given order without sorting.
        putValue(KEY_DAYS_OF_WEEK, value.map { it.name })
    }

    fun setText(value: String?) {
        putValue(KEY_TEXT, value)
    }


    companion object {
        private const val KEY_TIMES = "param_time_list"
        private const val KEY_DAYS_OF_WEEK = "param_days_of_week"
        private const val KEY_TEXT = "param_text"

        /**
         * Default time 10:00, used wherever defaultTime is not overridden.
         */
        val sharedDefaultTime: LocalTime = LocalTime.of(10, 0,0,0)
        private val defaultText: String? = null

    }
}
