package calendar

/**
 * How far the day panel under the older calendar is opened.
 */
enum class CalendarDayPosition {
    CLOSED,
    THIRD_OPEN,
    HALF_OPEN
}
