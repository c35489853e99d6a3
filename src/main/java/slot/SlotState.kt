package slot

import banner.BannerSource
import jalveren.Slot

/**
 * The state of one older banner slot (banner.BannerSource, the slot a banner is shown in):
 * banners are stored and invalidated under the slot's name. The tree has no switch that turns
 * such a slot off (the built scheme slots, PaywallCategory, have none either), so it is always
 * enabled.
 */
class SlotState(val type: BannerSource) : Slot {

    override val id: String
        get() = type.name

    override val isEnabled: Boolean
        get() = true
}
