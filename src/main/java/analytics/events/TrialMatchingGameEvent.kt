package analytics.events

import analytics.AnalyticsEvent

/**
 * Trial Matching Game Event
 */
class TrialMatchingGameEvent : AnalyticsEvent("Trial Matching Game") {

    /**
     * No parameters are attached; only the event name is sent.
     */
    companion object
}
