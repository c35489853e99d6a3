package events

import analytics.AnalyticsEvent

/**
 * Sent when the user starts an assessment from its card, with the kind of assessment (e.g.
 * "Chatbot") and its name (e.g. "PCOS").
 */
class AssessmentStartedEvent(type: String, name: String) : AnalyticsEvent("Assessment Started") {
    init {
        putString("type", type)
        putString("name", name)
    }
}
