package com.gartavio.womancalendar.upgrade.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ow.UpgradeViewState

// Moxy resolves this class by its name at runtime
class `UpgradeViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new UpgradeViewState on each call rather than a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return UpgradeViewState()
    }
}
