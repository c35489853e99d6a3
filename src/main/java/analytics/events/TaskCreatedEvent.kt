/*
 * Analytics event that carries only its name; no task details are attached.
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Task Created
 */
class TaskCreatedEvent : AnalyticsEvent("Task Created") {

    companion object
}
