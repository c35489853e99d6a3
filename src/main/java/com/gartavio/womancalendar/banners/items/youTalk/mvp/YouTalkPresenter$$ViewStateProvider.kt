/*
 * Supplies Moxy with a fresh YouTalkBannerViewState each time it needs the view state for
 * YouTalkPresenter.
 */
package com.gartavio.womancalendar.banners.items.youTalk.mvp

import j9.YouTalkBannerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `YouTalkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return YouTalkBannerViewState()
    }
}
