package analyticsevents

/**
 * Sent by the experimental track-cycle onboarding at its TrackEvent step, before the symptom steps:
 * the same event the experimental pregnancy-planning onboarding sends.
 */
typealias AnalyticsEvent = analyticsevent.AnalyticsEvent
