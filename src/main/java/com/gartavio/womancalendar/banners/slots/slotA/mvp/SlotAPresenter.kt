package com.gartavio.womancalendar.banners.slots.slotA.mvp

import banner.BannerSource
import banner.BannerType
import com.gartavio.womancalendar.banners.slots.extras.mvp.BaseSlotPresenter
import ja.InAppBannerService
import ka.JalveRenProvider
import ka.JalveRenView
import io.reactivex.Maybe
import o8.Banner

/**
 * Fills slot A, the banner under the calendar's month (SlotAContainerView): the partner promos and
 * the calendar ad that BannerType places there.
 */
class SlotAPresenter(
    inAppBannerService: InAppBannerService
) : BaseSlotPresenter<JalveRenView>(inAppBannerService) {

    override val slot: JalveRenProvider = object : JalveRenProvider {
        override val jalveRen: BannerSource = BannerSource.A

        // The tree has no switch that turns slot A off.
        override val isEnabled: Boolean = true
    }

    /**
     * The tree keeps no banners for the older slot A (nothing builds an o8.Banner from the built
     * banner data), so no type yields a banner and the slot stays hidden.
     */
    override fun loadBannerForType(type: BannerType): Maybe<Banner> = Maybe.empty()

    /**
     * The user closed the banner of this type: the slot drops it and looks for another.
     */
    fun onBannerClosed(type: BannerType) {
        closeBanner(type)
    }

    /**
     * The calendar ad closed itself (hidden by the user or failed to load).
     */
    fun onAdClosed() {
        closeBanner(BannerType.CALENDAR_AD)
    }
}
