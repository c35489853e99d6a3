/*
 * Analytics event named "Premium ended" with no extra parameters.
 */
package analytics.purchase

import analytics.AnalyticsEvent

class PremiumEndedEvent : AnalyticsEvent("Premium ended")
