/*
 * Supplies Moxy with a new ExtraPremiumBannerMvpViewState each time getViewState is called, so
 * presenter commands reach the banner view through it.
 */
package com.gartavio.womancalendar.banners.items.extraPremium.mvp

import extrapremiumbanner.ExtraPremiumBannerMvpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ExtraPremiumBannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ExtraPremiumBannerMvpViewState()
}
