package com.gartavio.womancalendar.story.view.sexDrive.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import sexdrive.SexDriveViewState

/**
 * Gives the presenter a new SexDriveViewState on each request.
 */
open class `SexDrivePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SexDriveViewState()
    }
}
