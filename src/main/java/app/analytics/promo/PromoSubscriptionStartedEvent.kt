/*
 * Builds a "PromoCode Subscription Started" analytics event. Unlike the entered event, the code,
 * discount and duration are all required and always sent.
 */
package app.analytics.promo

import analytics.AnalyticsEvent

internal class PromoSubscriptionStartedEvent(
    code: String,
    discount: Int,
    duration: Int,
) : AnalyticsEvent(name = "PromoCode Subscription Started") {

    companion object {}

    private val promoCode = code
    private val discount = discount
    private val duration = duration

    init {
        putString("promo_code", code)
        putInt("promocode_discount", discount)
        putInt("subscription_duration", duration)
    }
}
