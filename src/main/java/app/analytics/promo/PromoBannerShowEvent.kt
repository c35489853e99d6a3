/*
 * Analytics event named "Promo Banner Show". All arguments go unchanged to PromoEvent, where a
 * null value adds no property.
 */
package app.analytics.promo

import storage.SettingsMap

class PromoBannerShowEvent(
    type: String?,
    campaign: String? = null,
    testGroup: String? = null,
    extra: SettingsMap? = null,
    premium: Boolean? = null,
) : PromoEvent(
    name = "Promo Banner Show",
    type = type,
    campaign = campaign,
    testGroup = testGroup,
    extra = extra,
    premium = premium,
) {
    companion object
}
