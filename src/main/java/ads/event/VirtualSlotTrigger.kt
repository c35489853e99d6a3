package ads.event

import banner.scheme.Banner
import banner.scheme.BannerSlot

/**
 * Same payload as SlotEvent; a null banner leaves only the slot.
 */
class VirtualSlotTrigger(schemeSlot: BannerSlot, schemeBanner: Banner?) :
    SlotEvent("Virtual Slot Trigger", schemeSlot, schemeBanner) {

    companion object
}
