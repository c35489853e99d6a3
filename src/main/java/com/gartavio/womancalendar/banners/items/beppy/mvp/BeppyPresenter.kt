/*
 * Presenter for the Beppy promo banner. setPromoInfo stores the promo and logs a show event, and a
 * banner click logs a click event and asks the view to open the promo link. It has no close
 * handling and never hides the view. setPromoInfo must run before onBannerClicked, which reads the
 * lateinit promo.
 */
package com.gartavio.womancalendar.banners.items.beppy.mvp

import beppybanner.BeppyView
import app.analytics.promo.PromoActionEvent as PromoClickEvent
import app.analytics.promo.PromoBannerShowEvent as PromoTrackEvent
import moxy.MvpPresenter
import promo.PromoInfo
import analytics.TrackEventUseCase

class BeppyPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<BeppyView>() {

    private lateinit var promoInfo: PromoInfo

    private fun trackPromoShown() {
        val event = PromoTrackEvent(promoInfo.product.id, promoInfo.campaign.id)
        trackEventUseCase.execute(event, null)
    }

    fun onBannerClicked() {
        trackEventUseCase.execute(
            PromoClickEvent(promoInfo.product.id, promoInfo.campaign.id),
            null
        )
        viewState.openLink(promoInfo.link)
    }

    fun setPromoInfo(promoInfo: PromoInfo) {
        this.promoInfo = promoInfo
        trackPromoShown()
    }
}
