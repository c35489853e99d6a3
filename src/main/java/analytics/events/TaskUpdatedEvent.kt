/*
 * Reports the edit scope as its enum constant name under "scope".
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Task Updated
 */
class TaskUpdatedEvent(scope: AnalyticsRepeatScope) : AnalyticsEvent("Task Updated") {
    init {
        putParam("scope", scope.name)
    }
}
