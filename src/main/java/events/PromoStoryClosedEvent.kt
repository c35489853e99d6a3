/*
 * Analytics event "Promo Story Closed", carrying only its name.
 */
package events

import app.analytics5.AnalyticsEvent

class PromoStoryClosedEvent : AnalyticsEvent("Promo Story Closed")
