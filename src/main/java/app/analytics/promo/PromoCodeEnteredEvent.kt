/*
 * Builds a "PromoCode Entered" analytics event from an entered code and its status. The code and
 * the result name are always sent, while the discount and duration are sent only when known.
 */
package app.analytics.promo

import analytics.AnalyticsEvent
import promo4.PromoCodeStatus

internal class PromoCodeEnteredEvent(
    code: String,
    discount: Int?,
    duration: Int?,
    result: PromoCodeStatus,
) : AnalyticsEvent(name = "PromoCode Entered") {

    companion object {}

    private val promoCode = code
    private val discount = discount
    private val duration = duration
    private val result = result

    init {
        putString("promo_code", code)
        putString("result", result.analyticsName)
        // A null discount or duration leaves its key out, rather than sending a placeholder
        // number.
        if (discount != null)
            putInt("promocode_discount", discount)
        if (duration != null)
            putInt("subscription_duration", duration)
    }
}
