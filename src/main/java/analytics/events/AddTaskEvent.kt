/*
 * Reports the source as its enum constant name under "source".
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Add Task
 */
class AddTaskEvent(source: AddTaskSource) : AnalyticsEvent("Add Task") {
    init {
        putParam("source", source.name)
    }
}
