/*
 * Gives Moxy the view state for PinSetupPresenter, which is a new EditableViewState on every call.
 */
package com.gartavio.womancalendar.pin.setup.mvp

import pinsetup.EditableViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PinSetupPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EditableViewState()
    }
}
