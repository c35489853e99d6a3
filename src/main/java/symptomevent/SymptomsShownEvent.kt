package symptomevent

import analytics.AnalyticsEvent

/**
 * Sent when the symptom question was shown for a day without a note.
 */
class SymptomsShownEvent : AnalyticsEvent("Question Screen Symptoms Shown")
