package dayinfo

/**
 * Whether the day info bottom sheet is shown expanded or hidden.
 */
enum class DayInfoSheetState {
    OPEN,
    CLOSED
}
