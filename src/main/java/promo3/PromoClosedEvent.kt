/*
 * Analytics event named "Promo Closed"; unlike the other promo events, its type cannot be null.
 */
package promo3

import app.common.ValueMap

class PromoClosedEvent(
    type: String,
    campaign: String? = null,
    testGroup: String? = null,
    extra: ValueMap? = null,
    premium: Boolean? = null
) : PromoEvent("Promo Closed", type, campaign, testGroup, extra, premium) {
    companion object
}
