/*
 * Gives Moxy a new UpsaleViewState for UpsalePresenter; that state holds the commands sent to
 * UpsaleView.
 */
package com.gartavio.womancalendar.paywall.upsale.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import upsaleview.UpsaleViewState

open class `UpsalePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return UpsaleViewState()
    }

}
