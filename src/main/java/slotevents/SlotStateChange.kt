package slotevents

/**
 * What a banner slot host reports to its screen each time the slot's state changes; screens test
 * it against the kinds of slotstate.SlotState.
 */
interface SlotStateChange
