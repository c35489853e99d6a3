package com.gartavio.womancalendar.settings.subscriptions.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import purchase.view.PurchaseListViewState

/**
 * Moxy asks this provider for the view state of SubscriptionsPresenter.
 */
class `SubscriptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PurchaseListViewState()
    }
}
