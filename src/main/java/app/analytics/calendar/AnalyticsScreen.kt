/*
 * Screens that report analytics, each paired with the name StateEvent sends as its "source" value.
 */
package app.analytics.calendar

enum class AnalyticsScreen(val analyticsName: String) {
    DAY_INFO("DayInfo"),

    CALENDAR("Calendar"),
    WIDGET("Widget Calendar"),
    QUESTION("State Question"),
    EMPTY_STATE_ANALYSIS("Empty State Events Compare"),
    PILL_POPUP("Popup Mark Pills"),
    PMS_NOTIFICATION("PMS Mark State Notification"),
    DAILY_TASK_FOR_CONCEPTION("Receive Task Screen"),
    CYCLE_STORY("Cycle Story"),
}
