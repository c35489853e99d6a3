/*
 * Logs analytics for the Lactoflorene promo banner and resolves its test group for a Moxy view.
 * setPromoInfo saves the promo, picks the group, logs a show and calls showTestGroup;
 * onBannerClick logs a click with the same ids and opens the link.
 */
package com.gartavio.womancalendar.banners.items.lactoflorene.mvp

import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoBannerShowEvent as PromoTrackEvent
import g9.LactofloreneView
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import promo.PromoInfo
import ye.LactofloreneTestGroup

class LactoferenePresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<LactofloreneView>() {
    /**
     * Both fields are filled only by setPromoInfo; calling onBannerClick earlier throws on the
     * lateinit read.
     */
    private lateinit var promoInfo: PromoInfo
    private lateinit var testGroup: LactofloreneTestGroup

    private fun trackShow() {
        val promoTrackEvent =
            PromoTrackEvent(promoInfo.product.id, promoInfo.campaign.id, testGroup.value())
        trackEventUseCase.execute(promoTrackEvent, null)
    }

    fun onBannerClick() {
        val promoClickEvent =
            PromoClickEvent(promoInfo.product.id, promoInfo.campaign.id, testGroup.value())
        trackEventUseCase.execute(promoClickEvent, null)
        viewState.openLink(promoInfo.link)
    }

    fun setPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        // A missing or unknown test group key falls back to LACTOFLORENE_RU.
        testGroup = LactofloreneTestGroup.values().firstOrNull { it.name == promoInfo.testGroup } ?: LactofloreneTestGroup.LACTOFLORENE_RU
        // The show is logged after the group is set because the event carries its value.
        trackShow()
        viewState.showTestGroup(testGroup)
    }
}
