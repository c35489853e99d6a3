package analyticsevent

import app.analytics5.AnalyticsEvent as BaseAnalyticsEvent

/**
 * Sent by the experimental pregnancy-planning onboarding at its ads step. It carries only its
 * name, taken from the class name.
 */
class AnalyticsEvent : BaseAnalyticsEvent("Analytics Event")
