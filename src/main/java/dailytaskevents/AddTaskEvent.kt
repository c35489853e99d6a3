package dailytaskevents

import analytics.AnalyticsEvent

/**
 * Add Task, from the daily-tasks card on a main screen.
 */
class AddTaskEvent(source: MainScreenType) : AnalyticsEvent("Add Task") {
    init {
        putParam("source", source.name)
    }
}
