package o8

import banner.BannerType
import banner.cache.BannerVisibility

/**
 * A banner that an older slot presenter (BaseSlotPresenter) picks for its slot: its type, which
 * says where it is placed and how it ranks, and whether the slot shows it.
 */
interface Banner {

    val type: BannerType

    val visibility: BannerVisibility
}
