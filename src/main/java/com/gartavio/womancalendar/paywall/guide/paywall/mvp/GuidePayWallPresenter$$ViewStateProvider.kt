package com.gartavio.womancalendar.paywall.guide.paywall.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import paywallview.GuidePayWallViewState

/**
 * Gives Moxy a new GuidePayWallViewState for each presenter.
 */
class `GuidePayWallPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = GuidePayWallViewState()
}
