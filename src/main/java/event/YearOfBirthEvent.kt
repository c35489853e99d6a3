package event

import app.analytics5.AnalyticsEvent

/**
 * Sent by the main onboarding flow once the year-of-birth step completes. It carries only its
 * name, taken from the class name; the year itself is tracked by the step.
 */
class YearOfBirthEvent : AnalyticsEvent("Year Of Birth")
