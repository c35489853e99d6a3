/*
 * Gives Moxy a new AdBannerMvpViewViewState whenever it needs the banner presenter's view state.
 */
package com.gartavio.womancalendar.ad.banner.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdBannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AdBannerMvpViewViewState()
    }
}
