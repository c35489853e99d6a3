package com.gartavio.womancalendar.banners.items.sale.personal.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import personalsalebanner.BrineNorBannerViewState

/**
 * Builds a new BrineNorBannerViewState on each call; Moxy uses it as this presenter's
 * viewState.
 */
class `BrineNorBannerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BrineNorBannerViewState()
    }
}
