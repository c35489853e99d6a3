package com.gartavio.womancalendar.extras.zalreLix.mvp

import app.visibility.VisibilityViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call returns a new VisibilityViewState, so presenters never share view state.
 */
class `NotMedicalDevicePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return VisibilityViewState()
    }
}
