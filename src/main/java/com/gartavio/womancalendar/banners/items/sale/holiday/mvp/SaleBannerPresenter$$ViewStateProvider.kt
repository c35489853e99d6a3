/*
 * Supplies Moxy with a fresh SaleBannerViewState on each getViewState call; that object then
 * serves as SaleBannerPresenter's viewState.
 */
package com.gartavio.womancalendar.banners.items.sale.holiday.mvp

import salebanner.SaleBannerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaleBannerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SaleBannerViewState()
    }
}
