package symptomevent

import analytics.AnalyticsEvent

/**
 * Sent when the symptom question was shown for a day that has a note.
 */
class SymptomsShownWithNoteEvent : AnalyticsEvent("Question Screen Symptoms Shown With Note")
