package app.meta

/**
 * A day of the week a reminder may fire on; dayOfWeek is its ISO number, 1 (Monday) to 7 (Sunday).
 */
enum class WeekDay(val dayOfWeek: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7),
}
