/*
 * Records promo banner analytics and picks the banner's test group for a Moxy view. setPromoInfo
 * stores the promo, resolves its group, logs a show and pushes the group to the view state;
 * onBannerClick logs a click with the same ids, then opens the promo link.
 */
package com.gartavio.womancalendar.banners.items.freedom.mvp

import d9.FreedomView
import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoBannerShowEvent as PromoTrackEvent
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import promo.PromoInfo
import ye.FreedomTestGroup

class FreedomPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<FreedomView>() {
    /**
     * Both fields are set only by setPromoInfo, which must run before onBannerClick or the
     * lateinit read throws.
     */
    private lateinit var promoInfo: PromoInfo
    private lateinit var freedomTestGroup: FreedomTestGroup

    private fun trackShow() {
        val promoTrackEvent =
            PromoTrackEvent(promoInfo.product.id, promoInfo.campaign.id, freedomTestGroup.value())
        trackEventUseCase.execute(promoTrackEvent, null)
    }

    fun onBannerClick() {
        val promoClickEvent =
            PromoClickEvent(promoInfo.product.id, promoInfo.campaign.id, freedomTestGroup.value())
        trackEventUseCase.execute(promoClickEvent, null)
        viewState.openLink(promoInfo.link)
    }

    /**
     * Names match exactly and case-sensitively: "FREEDOM_KZ" gives FREEDOM_KZ, while "freedom_kz"
     * gives FREEDOM_RU.
     */
    fun setPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        // A missing test group key, or a key matching no constant, falls back to FREEDOM_RU.
        freedomTestGroup = FreedomTestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: FreedomTestGroup.FREEDOM_RU
        trackShow()
        viewState.setFreedomTestGroup(freedomTestGroup)
    }
}
