package dailytaskevents

import analytics.AnalyticsEvent

/**
 * Tasks Clicked: the daily-tasks card opened the planner from a main screen.
 */
class TasksClickedEvent(source: MainScreenType) : AnalyticsEvent("Tasks Clicked") {
    init {
        putParam("source", source.name)
    }
}
