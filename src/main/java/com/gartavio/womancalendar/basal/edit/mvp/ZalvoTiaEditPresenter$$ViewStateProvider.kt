package com.gartavio.womancalendar.basal.edit.mvp

import app.measurement.ZalvoTiaEditViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Provides a new view state for each presenter instance.
 */
class `ZalvoTiaEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZalvoTiaEditViewState()
    }
}
