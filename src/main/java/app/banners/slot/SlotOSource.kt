/*
 * Lists the three screen origins that VirtualSlotO maps to ad labels.
 */
package app.banners.slot

enum class SlotOSource {

    TAB_SETTINGS,

    TAB_STATISTICS,

    EDIT_PERIOD,
}
