package slotstate

import slotevents.SlotStateChange

/**
 * The state of a banner slot as its screen sees it: Visible while the slot takes room on screen,
 * Completed once the slot has finished showing its banner.
 */
sealed class SlotState : SlotStateChange {

    data object Visible : SlotState()

    data object Completed : SlotState()
}
