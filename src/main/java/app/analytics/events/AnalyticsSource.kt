/*
 * Lists the screens and places an analytics event can come from, each constant carrying the
 * readable name that is sent instead of the constant itself. Source-tagged events, such as the
 * edit-period events, take one of these constants.
 */
package app.analytics.events

/**
 * All the seems and places we have
 */
enum class AnalyticsSource(val analyticsName: String) {
    SUMMARY_DAY_INFO("DayInfo Cycle Summary"),
    SUMMARY_PROFILE("Profile Cycle Summary"),
    CALENDAR("Calendar"),
    CYCLE_DETAILS("Cycle Report"),
    WIDGET("Widget"),
    PDF("PDF"),
    CYCLE_STORY("Cycle Story"),
    DAY_INFO("DayInfo Button"),
    DAY_INFO_CALENDAR("DayInfo Calendar"),
    STATISTICS("Empty Statistics"),
    DELAY_QUESTION("Delay Question"),
    CYCLES_HISTORY_DAY_INFO("DayInfo Cycles History"),
    CYCLES_HISTORY_PROFILE("Profile Cycles History"),
    NO_CYCLES_STORY("No Cycles"),
    CYCLE_LENGTH("Cycle Length Graph"),

    NO_CYCLES_PROFILE("Profile No Cycles"),
    CYCLE_LENGTH_PROFILE("Profile Cycle Length Graph")
}
