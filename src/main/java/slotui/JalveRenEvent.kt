package slotui

import slotevents.SlotStateChange

/**
 * One-off effects of a slot host, reported to the screen that hosts the slot.
 */
sealed class JalveRenEvent {

    data class Changed(val state: SlotStateChange) : JalveRenEvent()
}
