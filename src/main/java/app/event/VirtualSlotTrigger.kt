/*
 * A SchemeEvent whose event name is always "Virtual Slot Trigger".
 */
package app.event

import banner.cache.Banner
import banner.cache.Slot

class VirtualSlotTrigger(schemeSlot: Slot, schemeBanner: Banner?) :
    SchemeEvent("Virtual Slot Trigger", schemeSlot, schemeBanner) {

    companion object
}
