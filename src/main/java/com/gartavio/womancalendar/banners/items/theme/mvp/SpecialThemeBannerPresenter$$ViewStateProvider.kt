/*
 * Hands Moxy a new SpecialThemeBannerViewState on every getViewState call; no instance is cached
 * or reused between calls.
 */
package com.gartavio.womancalendar.banners.items.theme.mvp

import g9.SpecialThemeBannerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SpecialThemeBannerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SpecialThemeBannerViewState()
    }
}
