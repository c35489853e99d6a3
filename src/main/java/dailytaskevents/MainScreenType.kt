package dailytaskevents

/**
 * Which main screen the daily-tasks card was on, by the selected date against today; sent as the
 * source of the card's events.
 */
enum class MainScreenType {
    TODAY_MAIN_SCREEN,
    FUTURE_MAIN_SCREEN,
    PAST_MAIN_SCREEN,
}
