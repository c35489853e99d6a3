/*
 * Presenter for the FemFlow banner. setPromoInfo stores the promo, records a show event and tells
 * the view which variant image to show. onBannerClicked records a click event and then asks the
 * view to open the promo link. Both events carry the product id, the campaign id and the test
 * group value. setPromoInfo must run before onBannerClicked, because promoInfo is lateinit and
 * reading it earlier throws UninitializedPropertyAccessException.
 */
package com.gartavio.womancalendar.banners.items.femFlow.mvp

import a9.FemFlowView
import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoBannerShowEvent as PromoTrackEvent
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import promo.PromoInfo
import ye.TestGroup

class FemFlowPresenter(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<FemFlowView>() {
    private lateinit var promoInfo: PromoInfo

    private fun trackPromoViewed() {
        // A null test group, or a string that is not a TestGroup name, falls back to VARIANT_1.
        val testGroup = TestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: TestGroup.VARIANT_1

        trackEventUseCase.execute(
            PromoTrackEvent(
                promoInfo.product.id,
                promoInfo.campaign.id,
                testGroup.value
            ),
            null
        )
    }

    fun onBannerClicked() {
        // Same fallback as the show event, so the click is tracked under the same group.
        val testGroup = TestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: TestGroup.VARIANT_1
        trackEventUseCase.execute(
            PromoClickEvent(
                promoInfo.product.id,
                promoInfo.campaign.id,
                testGroup.value
            ),
            null
        )

        // The link opens only after the click event has been sent.
        viewState.openLink(promoInfo.link)
    }

    fun setPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        // A show event is recorded on every call, so setting the same promo twice records two.
        trackPromoViewed()

        val testGroup = TestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: TestGroup.VARIANT_1
        // For example, "VARIANT_2" selects VARIANT_2, while "foo" or null selects VARIANT_1.
        viewState.setVariantImage(testGroup)
    }

}
