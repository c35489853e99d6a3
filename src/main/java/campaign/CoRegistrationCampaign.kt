package campaign

/**
 * A partner campaign offered during onboarding co-registration; analyticsName goes into its events,
 * partnerId is the partner sent with the user's registration data.
 */
enum class CoRegistrationCampaign(val analyticsName: String, val partnerId: String) {
    PG("PG", "pg"),
    APPARELLE("Apparelle", "apparelle"),
    SNUGGS("Snuggs", "snuggs"),
}
