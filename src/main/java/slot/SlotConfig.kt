package slot

/**
 * A banner slot: its id, under which banners are stored and invalidated, and whether it shows
 * banners at all (syvavio.banners.slot.mvp.AbstractSlotPresenter).
 */
interface SlotConfig {

    val slotId: String

    val isEnabled: Boolean
}
