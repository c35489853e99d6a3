package symptomevent

import analytics.AnalyticsEvent

/**
 * Sent when the selected symptoms were saved to the day's note.
 */
class SymptomsLoadedEvent : AnalyticsEvent("Question Screen Symptoms Saved")
