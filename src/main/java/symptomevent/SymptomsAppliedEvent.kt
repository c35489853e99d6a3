package symptomevent

import analytics.AnalyticsEvent

/**
 * Sent when the symptoms of the question were applied.
 */
class SymptomsAppliedEvent : AnalyticsEvent("Question Screen Symptoms Applied")
