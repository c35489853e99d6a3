/*
 * Slot UI state; the content starts Empty until a visible banner loads.
 */
package app.banner.slot2

data class SlotUiState(val slotContent: SlotContent = SlotContent.Empty)
