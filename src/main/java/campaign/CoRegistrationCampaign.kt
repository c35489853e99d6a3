package campaign

/**
 * A partner campaign offered during onboarding co-registration; analyticsName goes into its events.
 */
enum class CoRegistrationCampaign(val analyticsName: String) {
    PG("PG"),
}
