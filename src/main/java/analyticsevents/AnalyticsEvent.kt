package analyticsevents

import app.analytics5.AnalyticsEvent as BaseAnalyticsEvent

/**
 * Sent by the experimental track-cycle onboarding at its TrackEvent step, before the symptom steps.
 * It carries only its name, taken from the class name.
 */
class AnalyticsEvent : BaseAnalyticsEvent("Analytics Event")
