/*
 * Analytics event named "Promo Closed". Unlike its siblings it requires a non-null type, so "Type"
 * is always recorded.
 */
package app.analytics.promo

import storage.SettingsMap

class PromoClosedEvent(
    type: String,
    campaign: String? = null,
    testGroup: String? = null,
    extra: SettingsMap? = null,
    premium: Boolean? = null,
) : PromoEvent(
    name = "Promo Closed",
    type = type,
    campaign = campaign,
    testGroup = testGroup,
    extra = extra,
    premium = premium,
) {
    companion object
}
