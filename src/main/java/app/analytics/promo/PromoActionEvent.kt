/*
 * Analytics event named "Promo Action". Every argument goes to PromoEvent, which records only the
 * non-null ones.
 */
package app.analytics.promo

import storage.SettingsMap

class PromoActionEvent(
    type: String?,
    campaign: String? = null,
    testGroup: String? = null,
    extra: SettingsMap? = null,
    premium: Boolean? = null,
) : PromoEvent(
    name = "Promo Action",
    type = type,
    campaign = campaign,
    testGroup = testGroup,
    extra = extra,
    premium = premium,
) {
    companion object
}
