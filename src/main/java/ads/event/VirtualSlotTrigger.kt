/*
 * A slot event with a fixed name that records the same slot and banner parameters.
 */
package ads.event

import banner.cache.Banner
import banner.cache.Slot as BannerSlot

class VirtualSlotTrigger(schemeSlot: BannerSlot, schemeBanner: Banner?) :
    SlotEvent("Virtual Slot Trigger", schemeSlot, schemeBanner) {

    companion object
}
