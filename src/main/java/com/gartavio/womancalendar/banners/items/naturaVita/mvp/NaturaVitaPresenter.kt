package com.gartavio.womancalendar.banners.items.naturaVita.mvp

import analytics.TrackEventUseCase
import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoBannerShowEvent as PromoTrackEvent
import ye.TestGroup
import moxy.MvpPresenter
import naturavita.NaturaVitaView
import promo.PromoInfo

class NaturaVitaPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<NaturaVitaView>() {

    /**
     * Set only by bindPromoInfo; onBannerClick before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promoInfo: PromoInfo

    private fun trackPromo() {
        // A null testGroup falls back to VARIANT_1; a name matching no TestGroup constant makes
        // valueOf throw.
        val testGroup = promoInfo.testGroup?.let { TestGroup.valueOf(it) } ?: TestGroup.VARIANT_1
        trackEventUseCase.execute(PromoTrackEvent(
            type = promoInfo.product.id,
            campaign = promoInfo.campaign.id,
            testGroup = testGroup.value
        ), null)
    }

    fun onBannerClick() {
        val testGroup = promoInfo.testGroup?.let { TestGroup.valueOf(it) } ?: TestGroup.VARIANT_1
        trackEventUseCase.execute(PromoClickEvent(
            type = promoInfo.product.id,
            campaign = promoInfo.campaign.id,
            testGroup = testGroup.value
        ), null)

        // The click event is logged before the link opens, so it is counted even when no app can
        // open it.
        viewState.openLink(promoInfo.link)
    }

    /**
     * Store first: trackPromo reads the field. Every bind logs one more PromoTrackEvent, so
     * rebinding the same promo counts it again.
     */
    fun bindPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        trackPromo()

        val testGroup = promoInfo.testGroup?.let { TestGroup.valueOf(it) } ?: TestGroup.VARIANT_1
        viewState.showTestGroup(testGroup)
    }
}
