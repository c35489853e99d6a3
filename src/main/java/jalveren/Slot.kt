package jalveren

/**
 * A banner slot of a scheme screen: its id, under which banners are stored and invalidated, and
 * whether it shows banners at all (syvavio.banners.scheme.slot.mvp.AbstractSlotPresenter).
 */
interface Slot {

    val id: String

    val isEnabled: Boolean
}
