package ud

import analytics.AnalyticsEvent

/**
 * Sent when the user accepts the free themes promo and goes to the settings.
 */
class PromoConfirmedEvent : AnalyticsEvent("Free Themes Promo Confirmed")
