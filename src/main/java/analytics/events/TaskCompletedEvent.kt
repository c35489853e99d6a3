package analytics.events

import analytics.AnalyticsEvent

/**
 * Task Completed, with the key of the completed task's series (e.g. "pregnancy_plan").
 */
class TaskCompletedEvent(taskKey: String) : AnalyticsEvent("Task Completed") {
    init {
        putString("Task", taskKey)
    }
}
