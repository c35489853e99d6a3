/*
 * Analytics event "Promo Story Opened", carrying only its name.
 */
package events

import app.analytics5.AnalyticsEvent

class PromoStoryOpenedEvent : AnalyticsEvent("Promo Story Opened")
