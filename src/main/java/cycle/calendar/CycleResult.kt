package cycle.calendar

/**
 * How the calendar edit screen ended.
 */
enum class CycleResult {
    SUCCESSEED,
    CANCELED,
    FAILED
}
