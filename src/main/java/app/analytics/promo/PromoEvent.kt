/*
 * Base for promo analytics events: it passes the name to AnalyticsEvent2 and, during construction,
 * stores each non-null argument as a property. Null arguments are skipped, so their keys are
 * simply absent.
 */
package app.analytics.promo

import analytics.AnalyticsEvent2
import storage.SettingsMap

open class PromoEvent(
    name: String,
    type: String?,
    campaign: String?,
    testGroup: String?,
    extra: SettingsMap?,
    premium: Boolean?,
) : AnalyticsEvent2(name) {

    init {
        campaign?.let { putString("Campaign", it) }
        type?.let { putString("Type", it) }
        testGroup?.let { putString("TestGroup", it) }
        extra?.let { putExtras(it) }
        premium?.let { putBoolean("premium_banner", it) }
    }

    companion object
}
