/*
 * Presents a personal sale banner for a TrialCancelledOffer, imported here as
 * PersonalSalePromotion. showSale stores the offer, asks the view to show it and logs a show
 * event. The click and close handlers log their event with the stored id and ask the view to open
 * the paywall. showSale must run before either handler, because both read the lateinit offer.
 */
package com.gartavio.womancalendar.banners.items.sale.personal.mvp

import bannerevent.BannerClickEvent
import bannerevent.CloseBannerEvent
import bannerevent.BannerShowEvent as ShowBannerEvent
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import personalsalebanner.BrineNorBannerMvpView
import app.holiday.TrialCancelledOffer as PersonalSalePromotion

class BrineNorBannerPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<BrineNorBannerMvpView>() {

    private lateinit var salePromotion: PersonalSalePromotion

    fun onBannerClicked() {
        trackEventUseCase.execute(BannerClickEvent(salePromotion.id), null)
        viewState.openPayWall()
    }

    fun onCloseClicked() {
        trackEventUseCase.execute(CloseBannerEvent(salePromotion.id), null)
        viewState.openPayWall()
    }

    fun showSale(sale: PersonalSalePromotion) {
        salePromotion = sale
        viewState.showSale(salePromotion)

        trackEventUseCase.execute(ShowBannerEvent(salePromotion.id), null)
    }
}
