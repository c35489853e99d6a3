package calendar

/**
 * How far the older calendar screen's day panel is opened.
 */
enum class SheetState {
    CLOSED,
    HALF_OPEN,
    THIRD_OPEN,
    OPEN
}
