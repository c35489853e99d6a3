/*
 * Analytics event named "Promo Action"; PromoEvent stores each non-null argument as an event
 * property.
 */
package promo3

import app.common.ValueMap

class PromoActionEvent(
    type: String?,
    campaign: String? = null,
    testGroup: String? = null,
    extra: ValueMap? = null,
    premium: Boolean? = null
) : PromoEvent("Promo Action", type, campaign, testGroup, extra, premium) {
    companion object
}
