/*
 * Analytics event named "Promo Banner Show"; PromoEvent stores each non-null argument as an event
 * property.
 */
package promo3

import app.common.ValueMap

class PromoBannerShownEvent(
    type: String?,
    campaign: String? = null,
    testGroup: String? = null,
    extra: ValueMap? = null,
    premium: Boolean? = null
) : PromoEvent("Promo Banner Show", type, campaign, testGroup, extra, premium) {
    companion object
}
