/*
 * Each call to getViewState returns a new FullscreenBannerViewState, which the presenter's view
 * commands then go through.
 */
package com.gartavio.womancalendar.banners.fullscreen.mvp

import bannerview.FullscreenBannerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FullscreenBannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FullscreenBannerViewState()
    }
}
