/*
 * Presents a holiday sale banner. showSale stores the promotion, asks the view to display it and
 * logs a show event. The click and close handlers each log their event against the stored
 * promotion id, then ask the view to open the paywall.
 */
package com.gartavio.womancalendar.banners.items.sale.holiday.mvp

import salebanner.SaleBannerMvpView
import bannerevent.BannerClickEvent
import bannerevent.CloseBannerEvent
import bannerevent.BannerShowEvent as ShowBannerEvent
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import promotion.HolidaySalePromotion

class SaleBannerPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<SaleBannerMvpView>() {

    /**
     * Only showSale sets this, and both click handlers read it, so calling either handler first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var salePromotion: HolidaySalePromotion

    fun onBannerClicked() {
        trackEventUseCase.execute(BannerClickEvent(salePromotion.id), null)
        viewState.openPayWall()
    }

    fun onCloseClicked() {
        trackEventUseCase.execute(CloseBannerEvent(salePromotion.id), null)
        viewState.openPayWall()
    }

    fun showSale(sale: HolidaySalePromotion) {
        salePromotion = sale
        // The view receives 80 as defaultDiscount and renders it as a percentage, for example
        // "80%" in an English locale.
        viewState.showSale(salePromotion, 80)

        trackEventUseCase.execute(ShowBannerEvent(salePromotion.id), null)
    }

}
