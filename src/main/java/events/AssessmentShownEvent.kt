package events

import analytics.AnalyticsEvent

/**
 * Sent when an assessment card is shown, with the kind of assessment (e.g. "Chatbot") and its
 * name (e.g. "PCOS").
 */
class AssessmentShownEvent(type: String, name: String) : AnalyticsEvent("Assessment Shown") {
    init {
        putString("type", type)
        putString("name", name)
    }
}
