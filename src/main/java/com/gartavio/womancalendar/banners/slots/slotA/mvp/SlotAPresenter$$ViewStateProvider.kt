package com.gartavio.womancalendar.banners.slots.slotA.mvp

import ka.JalveRenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy the JalveRenViewState for this presenter's views, creating a new one per call.
 */
class `SlotAPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return JalveRenViewState()
    }
}
