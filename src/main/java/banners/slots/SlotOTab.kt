/*
 * Source screens for VirtualSlotO; each value maps to its own ad subtitle.
 */
package banners.slots

enum class SlotOTab {
    TAB_SETTINGS,
    TAB_STATISTICS,
    EDIT_PERIOD
}
