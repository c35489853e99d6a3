/*
 * Supplies Moxy with a fresh SaleBannerViewState each time it needs the view state for
 * SaleBannerPresenter.
 */
package com.gartavio.womancalendar.banners.items.sale.mvp

import d9.SaleBannerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SaleBannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SaleBannerViewState()
    }
}
