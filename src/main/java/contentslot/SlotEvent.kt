/*
 * A base analytics event that fills its parameters during construction. The slot name is always
 * added, the context only when it is non-null, and the banner priority, display name and name only
 * when a banner is given. The parameter keys come from the private Params object.
 */
package contentslot

import app.analytics5.AnalyticsEvent
import banner.cache.Banner
import banner.cache.Slot

open class SlotEvent(
    eventName: String,
    schemeSlot: Slot,
    slotContext: String?,
    schemeBanner: Banner?
) : AnalyticsEvent(eventName) {

    init {
        putString(Params.Slot, schemeSlot.name)

        if (slotContext != null) {
            putString(Params.Context, slotContext)
        }

        schemeBanner?.let {
            putInt(Params.Priority, it.priority)
            putString(Params.Banner, it.displayName)
            putString(Params.BannerId, it.name)
        }
    }

    private object Params {

        val Priority = "priority"

        val Slot = "slot"

        val Context = "context"

        val Banner = "banner"

        val BannerId = "banner_id"
    }

    companion object
}
