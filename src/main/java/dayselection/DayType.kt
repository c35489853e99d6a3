package dayselection

/**
 * The selected date relative to today.
 */
enum class DayType(val analyticsName: String) {
    TODAY("Today"),
    PAST("Past"),
    FUTURE("Future")
}
