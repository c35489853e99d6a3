package o8

import banner.BannerSource
import banner.BannerType

/**
 * One place where a banner type is offered: the slot and its priority there (a lower value wins,
 * as BaseSlotPresenter ranks competing banners).
 */
class BannerPlacement(val slot: BannerSource, val priority: Int)

/**
 * The slots a banner type is offered in. Slot A shows the partner promos and the calendar ad and
 * slot N only the tab bar ad (the types SlotAContainerView and SlotNContainerView create views
 * for); the rank is the order of BannerType, which ranks competing banners by that order. A type
 * that no slot creates a view for (SALE) has no placement here.
 */
val BannerType.placements: List<BannerPlacement>
    get() = when (this) {
        BannerType.LACTOFLORENCE,
        BannerType.AMAZON,
        BannerType.FEM_FLOW,
        BannerType.BEPPY,
        BannerType.FREEDOM,
        BannerType.CALENDAR_AD -> listOf(BannerPlacement(BannerSource.A, ordinal))
        BannerType.TAPBAR_AD -> listOf(BannerPlacement(BannerSource.N, ordinal))
        else -> emptyList()
    }
