/*
 * Analytics event that records a slot's name and, when a banner is present, its priority, its name
 * and a banner label.
 */
package app.event

import app.analytics.base.AnalyticsEvent
import app.promo.model.PromoBanner
import banner.cache.Banner
import banner.cache.Slot

open class SchemeEvent(eventName: String, schemeSlot: Slot, schemeBanner: Banner?) : AnalyticsEvent(eventName) {
    init {
        putString("slot", schemeSlot.name)

        schemeBanner?.let {

            putInt("priority", it.priority)
            // A PromoBanner is labelled "remote" here, while its actual name still goes to
            // banner_id.
            putString("banner", if (schemeBanner is PromoBanner) "remote" else it.name)
            putString("banner_id", it.name)
        }
    }

    companion object
}
