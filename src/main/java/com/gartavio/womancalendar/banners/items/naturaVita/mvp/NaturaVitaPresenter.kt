/*
 * Turns a bound promo into analytics events and view commands for the Natura Vita banner.
 * bindPromoInfo stores the promo, sends a show event and tells the view which test-group variant
 * to display. Later, onBannerClick sends a click event with the same product, campaign and group,
 * then asks the view to open the promo link. Both paths find the group the same way, by matching
 * promoInfo.testGroup against TestGroup names.
 */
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
     * Set only by bindPromoInfo, so calling onBannerClick before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promoInfo: PromoInfo

    private fun trackPromo() {
        // A null testGroup, or a name matching no TestGroup constant, falls back to VARIANT_1.
        val testGroup = TestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: TestGroup.VARIANT_1
        trackEventUseCase.execute(PromoTrackEvent(
            type = promoInfo.product.id,
            campaign = promoInfo.campaign.id,
            testGroup = testGroup.value
        ), null)
    }

    fun onBannerClick() {
        val testGroup = TestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: TestGroup.VARIANT_1
        trackEventUseCase.execute(PromoClickEvent(
            type = promoInfo.product.id,
            campaign = promoInfo.campaign.id,
            testGroup = testGroup.value
        ), null)

        viewState.openLink(promoInfo.link)
    }

    fun bindPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        trackPromo()

        val testGroup = TestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: TestGroup.VARIANT_1
        viewState.showTestGroup(testGroup)
    }
}
