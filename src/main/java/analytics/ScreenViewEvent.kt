package analytics

/**
 * Sent once when the cycle history screen is first shown.
 */
class ScreenViewEvent : AnalyticsEvent("Cycle History")
