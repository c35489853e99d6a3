/*
 * Base for promo analytics events: the constructor copies each optional promo field into the
 * event's properties and skips any that are null.
 */
package promo3

import app.analytics.AnalyticsEvent
import app.common.ValueMap

open class PromoEvent(
    name: String,
    type: String?,
    campaign: String?,
    testGroup: String?,
    extra: ValueMap?,
    premium: Boolean?
) : AnalyticsEvent(name) {
    init {
        campaign?.let {
            putValue("Campaign", it)
        }

        type?.let {
            putValue("Type", it)
        }

        testGroup?.let {
            putValue("TestGroup", it)
        }

        extra?.let {
            // The extra entries are added after Campaign, Type and TestGroup.
            putAll(it)
        }

        premium?.let {
            // Stored under premium_banner whether it is true or false.
            putBoolean("premium_banner", it)
        }
    }

    companion object
}
