/*
 * Builds slot analytics events from a slot and an optional banner: the slot name is always
 * recorded, and the banner's priority and identifiers only when a banner is given.
 */
package ads.event

import analytics.AnalyticsEvent2
import app.promo.model.PromoBanner
import banner.cache.Banner
import banner.cache.Slot as BannerSlot

open class SlotEvent(
    eventName: String,
    schemeSlot: BannerSlot,
    schemeBanner: Banner?,
) : AnalyticsEvent2(eventName) {
    init {
        putString("slot", schemeSlot.name)
        schemeBanner?.run {
            putInt("priority", priority)
            // Promo banners report "remote" here, while banner_id still carries their name.
            putString("banner", if (this is PromoBanner) "remote" else name)
            putString("banner_id", name)
        }
    }

    companion object
}
