/*
 * Analytics event that carries only its name, with no parameters added.
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * All Tasks Completed
 */
class AllTasksCompletedEvent : AnalyticsEvent("All Tasks Completed") {

    companion object
}
