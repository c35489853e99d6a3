/*
 * Supplies Moxy with a fresh PopUpPayWallViewState whenever it asks for this presenter's view
 * state.
 */
package com.gartavio.womancalendar.paywall.popup.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import popupview.PopUpPayWallViewState

open class `PopUpPayWallPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PopUpPayWallViewState()
}
