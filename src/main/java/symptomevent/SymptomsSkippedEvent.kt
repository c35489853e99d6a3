package symptomevent

import analytics.AnalyticsEvent

/**
 * Sent when the symptom question was left without applying.
 */
class SymptomsSkippedEvent : AnalyticsEvent("Question Screen Symptoms Skipped")
