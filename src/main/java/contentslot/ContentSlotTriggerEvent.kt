/*
 * An analytics event named "Content Slot Trigger" that hands its slot, optional banner and context
 * to SlotEvent, which fills in the parameters.
 */
package contentslot

import banner.cache.Banner
import banner.cache.Slot

class ContentSlotTriggerEvent(schemeSlot: Slot, schemeBanner: Banner?, slotContext: String?) :
    SlotEvent(
    eventName = "Content Slot Trigger",
    schemeSlot = schemeSlot,
    slotContext = slotContext,
    schemeBanner = schemeBanner
) {

    companion object
}
