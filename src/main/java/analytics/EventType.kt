package analytics

/**
 * Onboarding screens that report themselves through AnalyticsEvent.create: each is sent as an
 * "Onboarding" event with analyticsName as its "Step" value, as the other onboarding steps are.
 */
enum class EventType(val analyticsName: String) {
    PRE_PAYWALL_CARE("Pre Paywall: Care"),
    PRE_PAYWALL_UNDERSTAND("Pre Paywall: Understand"),
    STORIES_PROMO("Stories Promo"),
    TWO_MINUTES_SURVEY("Two Minutes Survey");

    /**
     * A screen shown outside the onboarding steps, sent as a "Screen" event under its name.
     */
    object Screen {
        fun create(screenName: String): AnalyticsEvent = AnalyticsEvent("Screen").apply { put("Name", screenName) }
    }
}
