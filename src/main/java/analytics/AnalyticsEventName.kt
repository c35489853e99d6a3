package analytics

/**
 * The co-registration (B2B) profile screens, named by the contact detail they ask for; each is
 * sent as an "Onboarding" event with analyticsName as its "Step" value, as the other onboarding
 * steps are (see AnalyticsEvent.AnalyticsEventFactory).
 */
enum class AnalyticsEventName(val analyticsName: String) {
    B2B_PHONE("B2B Phone"),
    B2B_EMAIL("B2B Email"),
    B2B_NAME("B2B Name"),
}
