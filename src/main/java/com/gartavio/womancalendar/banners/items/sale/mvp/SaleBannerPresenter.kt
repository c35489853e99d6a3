/*
 * Drives the sale banner. On the first view attach it fetches the active sale promotion, shows it
 * and logs a shown event. The banner and close clicks log their own events, and both lead to the
 * pay wall through the view state. Both click handlers read salePromotion, so they rely on
 * onFirstViewAttach having found a promotion.
 */
package com.gartavio.womancalendar.banners.items.sale.mvp

import be.GetActiveSaleBannerUseCase
import be.MarkSaleBannerShownUseCase
import d9.SaleBannerContract
import analytics.TrackEventUseCase
import moxy.MvpPresenter
import oc.SaleBannerClickEvent
import oc.SaleBannerCloseEvent
import oc.SaleBannerShownEvent
import pd.SalePromotion
import banner.BannerType

class SaleBannerPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getActiveSaleBannerUseCase: GetActiveSaleBannerUseCase,
    private val markSaleBannerShownUseCase: MarkSaleBannerShownUseCase
) : MvpPresenter<SaleBannerContract>() {

    private lateinit var salePromotion: SalePromotion

    fun onBannerClick() {
        trackEventUseCase.execute(SaleBannerClickEvent(salePromotion.code), null)
        viewState.openPayWall()
    }

    fun onCloseClick() {
        markSaleBannerShownUseCase.execute(salePromotion, null)
        trackEventUseCase.execute(SaleBannerCloseEvent(salePromotion.code), null)
        viewState.notifyUserClosed(BannerType.SALE)
        viewState.openPayWall()
        viewState.dismiss()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no active promotion the method stops here: nothing is shown or tracked, and
        // salePromotion stays unset.
        salePromotion = getActiveSaleBannerUseCase.executeNullable(null) ?: return
        viewState.showSalePromotion(salePromotion, 80)
        trackEventUseCase.execute(SaleBannerShownEvent(salePromotion.code), null)
    }
}
