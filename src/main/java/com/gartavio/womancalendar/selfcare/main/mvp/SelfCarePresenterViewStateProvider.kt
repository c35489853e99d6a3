/*
 * Supplies the Moxy view state for SelfCarePresenter and returns a new TrackingGuideViewState that
 * records and replays view commands.
 */
package com.gartavio.womancalendar.selfcare.main.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ovulation.mvp.viewstate.TrackingGuideViewState

open class `SelfCarePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TrackingGuideViewState()
    }
}
