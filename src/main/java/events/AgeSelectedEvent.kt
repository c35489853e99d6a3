package events

import analytics.AnalyticsEvent

/**
 * Sent when the user gives her age in the planning pregnancy onboarding. It carries only its name,
 * taken from the class name.
 */
class AgeSelectedEvent : AnalyticsEvent("Age Selected")
