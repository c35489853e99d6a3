package event

import app.analytics5.AnalyticsEvent

/**
 * The user's answer to a paywall's refusal offer ("continue" or "decline").
 */
class OfferActionEvent(paywallType: String, action: String) : AnalyticsEvent("Offer Action") {
    init {
        putString("Paywall Type", paywallType)
        putString("Action", action)
    }
}
