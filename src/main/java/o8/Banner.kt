package o8

import banner.BannerType
import banner.cache.BannerVisibility
import promo.PromoInfo

/**
 * A banner that an older slot presenter (BaseSlotPresenter) picks for its slot: its type, which
 * says where it is placed and how it ranks, and whether the slot shows it.
 */
interface Banner {

    val type: BannerType

    val visibility: BannerVisibility

    /**
     * A partner promo banner: slot A (SlotAContainerView) hands its promo to the promo banner view
     * it creates for the type.
     */
    data class Promo(
        override val type: BannerType,
        override val visibility: BannerVisibility,
        val promoInfo: PromoInfo
    ) : Banner
}
