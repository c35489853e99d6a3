/*
 * Holds the SlotOSource that VirtualSlotO maps to an interstitial ad label.
 */
package app.banners.slot

import banner.cache.Labeled as SlotState

data class SlotOContext(
    val source: SlotOSource
) : SlotState
