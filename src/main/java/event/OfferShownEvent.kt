package event

import app.analytics5.AnalyticsEvent

/**
 * A paywall showed its refusal offer.
 */
class OfferShownEvent(paywallType: String) : AnalyticsEvent("Offer Shown") {
    init {
        putString("Paywall Type", paywallType)
    }
}
