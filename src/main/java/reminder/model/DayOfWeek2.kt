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
    SUNDAY
}
