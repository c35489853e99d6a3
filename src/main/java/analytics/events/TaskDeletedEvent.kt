/*
 * Reports the scope as its enum constant name under "scope".
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Task Deleted
 */
class TaskDeletedEvent(scope: AnalyticsTaskScope) : AnalyticsEvent("Task Deleted") {
    init {
        putParam("scope", scope.name)
    }
}
