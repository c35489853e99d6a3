package ud

import analytics.AnalyticsEvent

/**
 * Sent when the free themes promo screen is shown.
 */
class PromoShownEvent : AnalyticsEvent("Free Themes Promo Shown")
