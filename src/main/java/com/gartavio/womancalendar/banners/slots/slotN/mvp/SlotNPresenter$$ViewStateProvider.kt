/*
 * Supplies a Moxy view state by creating a new SlotViewState on every call, so no view state is
 * shared between calls.
 */
package com.gartavio.womancalendar.banners.slots.slotN.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import slot.SlotViewState

class `SlotNPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SlotViewState()
    }
}
