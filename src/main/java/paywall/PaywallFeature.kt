package paywall

/**
 * The features a paywall row can show; the row's attribute gives the ordinal.
 */
enum class PaywallFeature {
    ANALYSIS,
    REPORTS,
    THEMES
}
