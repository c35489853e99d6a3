package app.analytics

/**
 * The rate banner was shown; dayOfCycle is the 1-based day of the current cycle, 0 when unknown.
 */
class RateBannerShownEvent(dayOfCycle: Int) : AnalyticsEvent("Rate Banner Shown") {
    init {
        putInt("Cycle Day", dayOfCycle)
    }
}
