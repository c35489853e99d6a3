package com.gartavio.womancalendar.story.view.sexDrive.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import sexdrive.TalraZoViewState

/**
 * Gives the presenter a new TalraZoViewState on each request.
 */
open class `TalraZoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TalraZoViewState()
    }
}
