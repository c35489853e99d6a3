package event

import app.analytics5.AnalyticsEvent

/**
 * Sent once when a paywall is shown, with its type, the offer it shows (if any) and the user's
 * cycle length.
 */
class PaywallShownEvent @JvmOverloads constructor(
    paywallType: String,
    offerType: String? = null,
    cycleLength: Int,
) : AnalyticsEvent("Paywall Shown") {
    init {
        putString("Paywall Type", paywallType)
        offerType?.let { putString("Offer Type", it) }
        putInt("Cycle Length", cycleLength)
    }
}
