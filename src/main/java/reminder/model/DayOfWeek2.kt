package reminder.model

/**
 * A day of the week for reminder schedules, Monday first. Days are stored by name.
 */
enum class DayOfWeek2 {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /** The same day as a threetenbp DayOfWeek, which also counts from Monday. */
    fun toWeekday(): org.threeten.bp.DayOfWeek = org.threeten.bp.DayOfWeek.of(ordinal + 1)

    companion object {
        fun getValues(): List<DayOfWeek2> = entries
    }
}
