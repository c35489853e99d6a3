/*
 * Builds a "PromoCode Screen Viewed" analytics event that records which screen opened the promo
 * code screen.
 */
package app.analytics.promo

import analytics.AnalyticsEvent

internal class PromoCodeScreenViewedEvent(source: PromoScreenSource) :
    AnalyticsEvent(name = "PromoCode Screen Viewed") {

    companion object {}

    init {
        putString("source_screen", source.analyticsName)
    }
}
