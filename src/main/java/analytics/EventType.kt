package analytics

/**
 * Onboarding screens that report themselves through AnalyticsEvent.create: each is sent as an
 * "Onboarding" event with analyticsName as its "Step" value, as the other onboarding steps are.
 */
enum class EventType(val analyticsName: String) {
    PRE_PAYWALL_CARE("Pre Paywall: Care"),
    PRE_PAYWALL_UNDERSTAND("Pre Paywall: Understand"),
    STORIES_PROMO("Stories Promo"),
    TWO_MINUTES_SURVEY("Two Minutes Survey"),
    PROS_AND_CONS("Pros And Cons"),
    PREGNANCY_PARTNER_INTERCUT("Pregnancy Partner Intercut"),
    CYCLE_PARTNER_INTERCUT("Cycle Partner Intercut"),
    PRE_PAYWALL_EXPLORE_BODY("Pre Paywall: Explore Body"),
    PHASE_CYCLE_CHART("Phase Cycle Chart"),
    PHASE_CYCLE_NOTIFICATION("Phase Cycle Notification"),
    DISCHARGE_TRACK_CYCLE("Discharge Track Cycle"),
    DISCHARGE_GET_PREGNANT("Discharge Get Pregnant"),
    LOG_MORE("Log More"),
    STREAK("Streak"),
    TAKES_CONTROL("Takes Control");

    /**
     * A screen shown outside the onboarding steps, sent as a "Screen" event under its name.
     */
    object Screen {
        fun create(screenName: String): AnalyticsEvent = AnalyticsEvent("Screen").apply { put("Name", screenName) }
    }
}
